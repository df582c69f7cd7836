/*
 * Keeps callers of await suspended until a finite deadline is set, then wakes them all and reports
 * expiry against that deadline. Only setDeadline releases them, and the layout hook b calls it
 * with its Long argument before laying out.
 */
package app.flow2

import androidx.compose.ui.layout.MeasureScope
import duration.isInfinite
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import timeouts.Timeouts
import waiting.Waiter
import y2.d0_2
import y2.f0_2
import y2.x_2

class WaitQueue : Waiter, x_2 {

    private var deadline = Timeouts.NONE

    private var waiters = mutableListOf<Continuation<Unit>>()

    override suspend fun await(): Outcome {
        // Once a finite deadline is known, callers return at once without suspending.
        if (!deadline.isInfinite()) return Timeouts.expired(deadline)
        var cont: Continuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                cont = continuation
                waiters.add(continuation)
            }
        } catch (e: Throwable) {
            // On cancellation the continuation is removed, so a later setDeadline won't resume it.
            waiters.remove(cont)
            throw e
        }
        waiters.remove(cont)
        return Timeouts.expired(deadline)
    }

    fun setDeadline(deadline: Long) {
        this.deadline = deadline
        if (!deadline.isInfinite() && waiters.isNotEmpty()) {
            // A fresh list is swapped in before resuming, so waiters added during resumption are
            // not iterated.
            val prev = waiters
            waiters = mutableListOf()
            for (w in prev)  w.resume(Unit)
        }
    }

    override fun MeasureScope.b(
        constraints: d0_2,
        posConstraints: Long
    ): f0_2 {
        setDeadline(posConstraints)
        val loose = constraints.j0(posConstraints)
        return layout(loose.U0(), loose.A0()) {
            C(loose, 0, 0)
        }
    }
}
