/*
 * Singleton TermsAndConditionsAcceptResponse; its private constructor leaves INSTANCE as the sole
 * instance.
 */
package app.terms;

public final class PauseState extends TermsAndConditionsAcceptResponse {
    public static final PauseState INSTANCE = new PauseState();

    private PauseState() {
        super(null);
    }

}
