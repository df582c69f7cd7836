/*
 * Key-value pair whose equality ignores the subclass, so the same key and value compare equal.
 */
package analytics

abstract class Property(val name: String, val value: Any?) {
    override fun equals(other: Any?) = this === other || other is Property && name == other.name && value == other.value
    override fun hashCode() = name.hashCode() * 31 + (value?.hashCode() ?: 0)
}
