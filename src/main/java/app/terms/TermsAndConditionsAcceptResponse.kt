/*
 * Sealed root of the outcomes an acceptance request can report.
 */
package app.terms

sealed class TermsAndConditionsAcceptResponse
