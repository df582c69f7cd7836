/*
 * Abstract set of map entries whose remove and contains are final and forward to hooks:
 * removeEntry defaults to the inherited removal, while membership comes only from the subclass's
 * matchesEntry test.
 */
package app.collections

internal abstract class EntrySet : AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?>>() {

    final override fun remove(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        return removeEntry(element)
    }

    open fun removeEntry(entry: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        return super.remove(entry)
    }

    final override fun contains(element: MutableMap.MutableEntry<Any?, Any?>): Boolean {
        return containsEntry(element)
    }

    fun containsEntry(element: MutableMap.MutableEntry<*, *>): Boolean {
        return matchesEntry(element)
    }

    abstract fun matchesEntry(entry: MutableMap.MutableEntry<*, *>?): Boolean
}
