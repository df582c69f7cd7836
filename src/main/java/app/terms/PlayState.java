/*
 * Singleton TermsAndConditionsAcceptResponse; its private constructor leaves INSTANCE as the sole
 * instance.
 */
package app.terms;

public final class PlayState extends TermsAndConditionsAcceptResponse {
    public static final PlayState INSTANCE = new PlayState();

    private PlayState() {
        super(null);
    }

}
