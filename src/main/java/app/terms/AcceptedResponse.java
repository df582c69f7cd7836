/*
 * Singleton AcceptTermsAndConditionsResponse; its private constructor allows no instance other
 * than INSTANCE, so identity comparison with INSTANCE works.
 */
package app.terms;

import com.dalmefen.phoenix.termsandconditions.AcceptTermsAndConditionsResponse;

public final class AcceptedResponse extends AcceptTermsAndConditionsResponse {
    public static final AcceptedResponse INSTANCE = new AcceptedResponse();

    private AcceptedResponse() {
        super(null);
    }

}
