/*
 * Counts visits per URL with the query removed, so pages that differ only in their query share one
 * count.
 */
package app.webview

import android.net.Uri

class UrlVisitCounter {
    private val counts = mutableMapOf<String, Int>()

    fun nextVisitCount(url: Uri): Int {
        val count = counts.getOrDefault(url.buildUpon().clearQuery().build().toString(), 0) + 1
        return count
    }

    fun removeVisit(url: String) {
        val uri = Uri.parse(url).buildUpon().clearQuery().build().toString()
        counts.remove(uri)
    }

    fun recordVisit(url: Uri) {
        // Stores one more than the current count, so a?x=1 then a?x=2 gives 2. Calling
        // nextVisitCount alone records nothing.
        counts[url.buildUpon().clearQuery().build().toString()] = nextVisitCount(url)
    }
}
