/*
 * Sealed base for the outcomes of a features fetch, which the repository matches without an else
 * branch.
 */
package features

sealed class FeaturesResponse
