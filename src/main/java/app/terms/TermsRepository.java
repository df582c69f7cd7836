/*
 * Offers the same two subscriptions with untyped callbacks, plus a fetch that takes a
 * Continuation.
 */
package app.terms;

import coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public interface TermsRepository {
    void subscribe(Function1 function1);

    void subscribeTo(int i, Function1 function1);

    Object fetch(Continuation continuation);

}
