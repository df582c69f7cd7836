package app.reflect;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;

/**
 * Utility methods for proxy creation and build-dependent key lookups.
 */
public abstract class ReflectionUtils {

    /**
     * Creates a dynamic proxy implementing the given interface on the provided handler.
     *
     * @param requiredType Interface class to proxy.
     * @param invocationHandler Handler who will handle the requests.
     * @param <T> Type of interface.
     * @return An instance of proxy, or null when no handler is given.
     */
    public static <T> T createProxy(Class<T> requiredType, InvocationHandler invocationHandler) {
        // The proxy class is defined in ReflectionUtils' class loader, so requiredType must be an
        // interface visible to that loader.
        return invocationHandler != null
                ? requiredType.cast(Proxy.newProxyInstance(
                ReflectionUtils.class.getClassLoader(),
                new Class[]{requiredType},
                invocationHandler))
                : null;
    }

    /**
     * Whether the collection holds the key, or on eng/userdebug builds its ":dev" variant.
     */
    public static boolean containsOrDev(Collection collection, String key) {
        // Example: key "a" also matches "a:dev", but only on debuggable builds.
        return collection.contains(key) || (isDebuggableBuild() && collection.contains(key + ":dev"));
    }

    private static boolean isDebuggableBuild() {
        // Build.TYPE "user", or any other value, counts as non-debuggable.
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
