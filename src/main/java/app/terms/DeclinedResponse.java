/*
 * Singleton AcceptTermsAndConditionsResponse; its private constructor allows no instance other
 * than INSTANCE, so identity comparison with INSTANCE works.
 */
package app.terms;

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse;

public final class DeclinedResponse extends AcceptTermsAndConditionsResponse {
    public static final DeclinedResponse INSTANCE = new DeclinedResponse();

    private DeclinedResponse() {
        super(null);
    }

}
