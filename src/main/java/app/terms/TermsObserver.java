/*
 * Registers typed callbacks for terms version responses, and for accept responses tied to an int
 * argument.
 */
package app.terms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TermsObserver {
    void subscribe(Function1<? super TermsVersionsResponse, Unit> function1);

    void subscribeTo(int i, Function1<? super TermsAndConditionsAcceptResponse, Unit> function1);

}
