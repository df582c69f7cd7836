package app.resource

import kotlin.coroutines.CoroutineContext

/**
 * Extracts a [ResourceContext] from this [CoroutineContext].
 * Returns `null` if no [ResourceContext] is found.
 */
fun CoroutineContext.getResourceContext(): ResourceContext? {
    // The companion Key is the lookup key, so only this element type matches.
    return this[ResourceContextElement]?.getContext()
}
