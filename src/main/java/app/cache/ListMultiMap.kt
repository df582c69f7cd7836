/*
 * Adapts a mutable map of lists into a multimap, creating a key's list on first add and flattening
 * the lists into one entry per stored value.
 */
package app.cache

internal class ListMultiMap<K, V>(
    private val delegate: MutableMap<K, MutableList<V>>
) : MutableMap<K, MutableList<V>> by delegate, MultiMap<K, V> {
    private fun getOrCreateList(key: K): MutableList<V> {
        return getOrPut(key) { mutableListOf() }
    }

    override fun addValue(key: K, value: V): Boolean {
        return getOrCreateList(key).add(value)
    }

    override fun addAllValues(key: K, values: Collection<V>): Boolean {
        return getOrCreateList(key).addAll(values)
    }

    /**
     * Yields lazily in map iteration order, so a key with an empty list produces nothing.
     */
    override fun flatEntries(): Sequence<MultiMapEntry<K, V>> = sequence {
        entries.forEach { (key, list) ->
            list.forEach { yield(MultiMapEntry(key, it)) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality requires the exact same class and then compares only the wrapped maps.
        if (other == null || javaClass != other.javaClass) return false
        other as ListMultiMap<*, *>
        return delegate == other.delegate
    }

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = delegate.toString()
}
