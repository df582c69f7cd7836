/*
 * Memoizes loaded entries per key behind a mutex, returning a stored value until its own expiry
 * passes, and sweeping out all expired entries at most once per ttl interval.
 */
package app.cache

import cache.CacheEntry
import sync.Mutex
import sync.withLock
import time.Clock
import kotlin.time.Duration

internal class ExpiringCache(
    private val ttl: Duration,
    private val clock: Clock = Clock.SystemClock
) {
    private val entries = mutableMapOf<Any?, CacheEntry>()
    private val mutex = Mutex()
    /**
     * The ttl only paces sweeps; each entry's lifetime comes from its own expiry().
     */
    private var nextCleanup = clock.now().plus(ttl)

    private fun isExpired(entry: CacheEntry): Boolean =
        clock.now() >= entry.expiry()

    private fun evictExpired() {
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            if (isExpired(iterator.next().value)) iterator.remove()
        }
        nextCleanup = clock.now().plus(ttl)
    }

    suspend fun getOrLoad(
        key: Any?,
        load: suspend (Any?) -> CacheEntry
    ): Any? = mutex.withLock {
        // Sweep expired entries once the scheduled cleanup time has passed
        if (clock.now() > nextCleanup) evictExpired()
        val cached = entries[key]
        if (cached != null && !isExpired(cached)) return cached.value()
        // Loading runs inside the lock, so concurrent callers wait until it finishes.
        val loaded = load(key)
        entries[key] = loaded
        return loaded.value()
    }
}
