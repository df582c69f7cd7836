/*
 * Contract that decodes a value for an index, taking a Kotlin coroutine continuation.
 */
package app.io.codec;

import kotlin.coroutines.Continuation;

public interface IndexedDecoder {
    Object decode(int index, Continuation continuation);
}
