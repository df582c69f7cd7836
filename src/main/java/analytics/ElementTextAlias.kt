/*
 * Sealed elementText property kind whose value is an alias string.
 */
package analytics

sealed class ElementTextAlias(alias: String) : ElementText(alias)
