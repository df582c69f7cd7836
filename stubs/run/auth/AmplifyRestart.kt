/*
 * STAND-IN support, not part of the app: lets Amplify be configured again in the same process,
 * as each Robolectric test starts the app anew while Amplify's registry is static. It sets
 * Amplify's configuration lock, its User-Agent and each category's state back to "not configured";
 * the plugins stay registered, and the next Amplify.addPlugin of the same key replaces them.
 */
package stubs.auth

import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.amplifyframework.util.UserAgent
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object AmplifyRestart {

    /** True when an earlier start configured Amplify in this process. */
    val configured: Boolean
        get() = lock().get()

    @Synchronized
    fun allowNewStart() {
        val lock = lock()
        if (!lock.get()) return
        val state = Category::class.java.getDeclaredField("state").apply { isAccessible = true }
        val result = Category::class.java.getDeclaredField("categoryInitializationResult").apply { isAccessible = true }
        val notConfigured = Class.forName("com.amplifyframework.core.category.Category\$State")
            .enumConstants.first { (it as Enum<*>).name == "NOT_CONFIGURED" }
        // The last start initializes the categories on a thread of its own: let it finish first, so
        // it does not find a category set back under it.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && Amplify.getCategoriesMap().values.any {
                (state.get(it) as AtomicReference<*>).get().let { s -> (s as Enum<*>).name == "CONFIGURED" || s.name == "INITIALIZING" }
            }) Thread.sleep(10)
        for (category in Amplify.getCategoriesMap().values) {
            @Suppress("UNCHECKED_CAST")
            (state.get(category) as AtomicReference<Any?>).set(notConfigured)
            @Suppress("UNCHECKED_CAST")
            (result.get(category) as AtomicReference<Any?>).set(null)
        }
        UserAgent.reset()
        lock.set(false)
    }

    private fun lock(): AtomicBoolean =
        Amplify::class.java.getDeclaredField("CONFIGURATION_LOCK").apply { isAccessible = true }.get(null) as AtomicBoolean
}
