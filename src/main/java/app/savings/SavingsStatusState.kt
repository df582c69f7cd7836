/*
 * Declares the sealed base type for savings status states.
 */
package app.savings

sealed class SavingsStatusState
