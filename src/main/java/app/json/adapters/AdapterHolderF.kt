/*
 * Declares an empty sealed class that holds no members, state or behaviour.
 */
package app.json.adapters

sealed class AdapterHolderF
