/*
 * Creates a ConcurrentHashMap presized to initialCapacity and returns it as a Map. That map
 * rejects null keys and values.
 */
package app.json.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMapFactory {
    public static final <K, V> Map<K, V> newConcurrentMap(int initialCapacity) {
        return new ConcurrentHashMap(initialCapacity);
    }
}
