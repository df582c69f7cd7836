/*
 * Reads a pool size once at class load from a system property. Falls back to 2097152 when the
 * property is absent, not an integer, or cannot be read. getPoolSize returns the result.
 */
package app.json.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    private static final int POOL_SIZE;

    static {
        Object resolvedSize;
        Object parsed;
        Integer size = null;
        try {
            Result.Companion companion = Result.Companion;
            // Any throwable from reading the property, such as a refused security check, is caught
            // and wrapped as a failure.
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // toIntOrNull yields null for text like "abc" or for numbers outside int range, so
            // these also fall through to the default.
            parsed = property != null ? StringsKt.toIntOrNull(property) : null;
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            Object failure = ResultKt.createFailure(e);
            parsed = failure;
        }
        // a failed property read counts as no value
        if (parsed instanceof Result.Failure) {
            parsed = size;
        }
        Integer configured = (Integer) parsed;
        if (configured != null) {
            resolvedSize = Integer.valueOf(configured.intValue());
        } else {
            // With no property set, parsed is null and POOL_SIZE becomes 2097152. With "-5",
            // POOL_SIZE becomes -5, because any parsed int is used as given.
            resolvedSize = 2097152;
        }
        size = (Integer) resolvedSize;
        POOL_SIZE = ((Number) size).intValue();
    }

    public static final int getPoolSize() {
        return POOL_SIZE;
    }
}
