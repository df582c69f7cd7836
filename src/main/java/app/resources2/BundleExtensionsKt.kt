/*
 * Converts a nullable Bundle into an insertion-ordered map of its string values.
 */
package app.resources2

import android.os.Bundle

fun Bundle?.toStringMap(): Map<String, String?> {
    // Keep insertion order.
    val destination = LinkedHashMap<String, String>()
    // A null receiver yields an empty map, and a missing or null string becomes "".
    return this?.let { bundle -> bundle.keySet().associateTo(destination) { key -> key to bundle.getString(key, "") } } ?: destination
}
