/*
 * Adapts Kotlin's Random to ThreadLocalRandom, fetching the calling thread's generator on every
 * call so one instance can serve many threads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

// Random backed by the calling thread's ThreadLocalRandom
class ThreadLocalRandomSource : AbstractPlatformRandom() {

    /**
     * A getter rather than a stored value, so each read returns the reading thread's generator.
     */
    override val impl: java.util.Random get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)
    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
