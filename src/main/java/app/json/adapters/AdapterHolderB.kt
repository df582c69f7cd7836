/*
 * Declares an empty sealed class that has no members, state or behaviour.
 */
package app.json.adapters

sealed class AdapterHolderB
