/*
 * Sealed base for the title sources that the repository's when expression switches over.
 */
package data.referencedata

sealed class TitlesState()
