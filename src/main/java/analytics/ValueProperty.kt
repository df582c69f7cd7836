/*
 * Sealed family of properties all keyed value, differing only in their string.
 */
package analytics

sealed class ValueProperty(value: String): Property("value", value) {
}
