package app.cache

/** Returns the first element of a list.*/
internal fun <T> List<T>.firstItem(): T = this.first()

/** Returns the last element of a list.*/
internal fun <T> List<T>.lastItem(): T = this.last()


/** Adds an element to a list.*/
internal fun <T> MutableList<T>.append(e: T): Boolean = this.add(e)

/** Adds [e] to the list and returns the element that was last before it.*/
internal fun <T> MutableList<T>.swapLast(e: T): T? {
    // On an empty list this throws NoSuchElementException before anything is added.
    val last = this.lastItem()
    this.append(e)
    return last
}

/** Returns the last element of a list. Throws IndexOutOfBoundsException if list is empty.*/
internal fun <T> List<T>.lastOrThrow(): T = this[size - 1]
