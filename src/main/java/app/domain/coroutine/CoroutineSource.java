/*
 * Declares a single load operation that takes one argument and returns Object.
 */
package app.domain.coroutine;

public interface CoroutineSource {
       Object load(qv.b_2 $completion);
}
