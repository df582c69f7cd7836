/*
 * Sealed base type of the values that NetworkAccountLookup passes to its failure callback.
 */
package app.emailcheck

sealed class LookupResultBase
