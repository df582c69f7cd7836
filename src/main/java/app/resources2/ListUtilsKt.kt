/*
 * Builds new lists with a separator before each element and one after the last, and an empty list
 * yields an empty list.
 */
package app.resources2

/**
 * For example, [a, b] with s becomes [s, a, s, b, s].
 */
fun <T> List<T>.intersperse(separator: T): List<T> {
    return ArrayList<T>().apply {
        this@intersperse.forEach {
            add(separator)
            add(it)
        }
        if (isNotEmpty()) {
            add(separator)
        }
    }
}

/**
 * The producer runs once per separator, so three elements call it four times.
 */
fun <T> List<T>.intersperseWith(separatorProducer: () -> T): List<T> {
    return ArrayList<T>().apply {
        this@intersperseWith.forEach {
            add(separatorProducer())
            add(it)
        }
        if (isNotEmpty()) {
            add(separatorProducer())
        }
    }
}
