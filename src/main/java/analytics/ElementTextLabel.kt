/*
 * Sealed elementText property kind whose value is a label string.
 */
package analytics

sealed class ElementTextLabel(label: String) : ElementText(label)
