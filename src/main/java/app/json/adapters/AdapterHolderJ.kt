/*
 * Declares an empty sealed class with no members, state or behaviour of its own.
 */
package app.json.adapters

sealed class AdapterHolderJ
