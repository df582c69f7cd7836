/*
 * Binds a ResourceContext to a coroutine. Each time the coroutine runs on a thread, a fresh
 * ActionResult state is created, and that state is closed when the coroutine leaves the thread.
 */
package app.resource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ResourceContextElement(
    private val context: ResourceContext,
) : AbstractCoroutineContextElement(ResourceContextElement),
    ThreadContextElement<ActionResult> {

    /**
     * Key lets context[ResourceContextElement] find this element.
     */
    companion object Key : CoroutineContext.Key<ResourceContextElement>

    fun getContext(): ResourceContext = context

    override fun updateThreadContext(context: CoroutineContext): ActionResult {
        return this.context.createState()
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: ActionResult) {
        oldState.close()
    }
}
