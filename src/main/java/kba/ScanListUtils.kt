@file:JvmName("ScanListUtils")

package kba

/**
 * Returns the element that follows the first match of the predicate that has a successor, or
 * null.
 */
fun <T> findNextMatch(list: List<T>, predicate: (T) -> Boolean): T? {
    for (index in list.indices) {
        if (predicate(list[index])) {
            val nextIndex = index + 1
            // A match on the last element has no successor, so the loop ends.
            if (nextIndex < list.size) {
                return list[nextIndex]
            }
        }
    }
    return null
}
