/*
 * Releases an object through one entry point, picking the release call by its runtime type. Any
 * failure is rethrown unchecked.
 */
package androidx.activity;

import android.content.res.TypedArray;

import java.util.concurrent.ExecutorService;

public abstract class i0_2 {
    public static void a(Object obj) {
        try {
            // The AutoCloseable test comes first, so an object that is also an ExecutorService or
            // TypedArray is closed and never reaches the later branches.
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else {
                if (obj instanceof ExecutorService) {
                    j0_2.a((ExecutorService) obj);
                } else if (obj instanceof TypedArray) {
                    ((TypedArray) obj).recycle();
                } else {
                    k0_2.a(obj);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions thrown by close() leave unwrapped, so callers receive the
            // original throwable type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
