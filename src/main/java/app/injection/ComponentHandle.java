/*
 * Closeable handle with one shared instance: create ignores both of its arguments and returns that
 * instance every time, and close does nothing.
 */
package app.injection;

import java.io.Closeable;

public final class ComponentHandle implements Closeable {
    private static final ComponentHandle INSTANCE = new ComponentHandle(false, null);

    private ComponentHandle(boolean enabled, ComponentOwner componentOwner) {
    }

    public static ComponentHandle create(boolean enabled, HandleConfig config) {
        return INSTANCE;
    }

    @Override
    public final void close() {
    }
}
