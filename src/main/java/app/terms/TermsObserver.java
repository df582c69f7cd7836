package app.terms;

import kotlin.jvm.functions.Function1;

/**
 * Listener methods only; TermsRepository declares the same two methods.
 */
public interface TermsObserver {
    void subscribe(Function1 function1);

    void subscribeTo(int i, Function1 function1);

}
