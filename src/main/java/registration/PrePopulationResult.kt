/*
 * Common sealed parent for the outcomes of a prepopulation request.
 */
package registration

sealed class PrePopulationResult
