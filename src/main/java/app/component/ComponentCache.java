/*
 * Holds one public ConcurrentHashMap that threads can share without external locking.
 */
package app.component;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

}
