/*
 * Declares the sealed base type for savings status results.
 */
package app.savings

sealed class SavingsStatusResult
