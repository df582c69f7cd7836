package app.cache

/**
 * Map of String names to lists of String values.
 */
interface StringValues {
    /**
     * Returns all names and their associated values as a set of [Map.Entry] instances
     */
    fun entries(): Set<Map.Entry<String, List<String>>>

    /**
     * Calls [body] for each name with its associated list of values
     */
    fun forEachEntry(body: (String, List<String>) -> Unit) {
        // Calls follow the iteration order of the set from entries(), passing each name's values
        // as one list.
        entries().forEach {
            body(it.key, it.value)
        }
    }

    /**
     * `true` if content of this instance are mutable.
     **/
    val isMutable: Boolean

    /**
     * Checks if a [name] appears in the parameters
     */
    operator fun contains(name: String): Boolean

    /**
     * Returns first value of [name] or `null` if [name] is not defined
     */
    operator fun get(name: String): String? = getValues(name)?.firstOrNull()

    /**
     * Returns all values of [name] or `null` if [name] is not defined
     */
    fun getValues(name: String): List<String>?

    /**
     * `true` if there are no values in this instance
     */
    fun isEmpty(): Boolean
}
