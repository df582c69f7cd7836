/*
 * Declares an empty sealed class that carries no members, state or behaviour.
 */
package app.json.adapters

sealed class AdapterHolderR
