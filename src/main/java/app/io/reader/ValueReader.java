/*
 * Contract for reading one value asynchronously through a Kotlin coroutine continuation.
 */
package app.io.reader;

import kotlin.coroutines.Continuation;

public interface ValueReader {
    Object read(Continuation continuation);
}
