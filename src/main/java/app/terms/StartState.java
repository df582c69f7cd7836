/*
 * Singleton TermsVersionsResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.terms;

public final class StartState extends TermsVersionsResponse {
    public static final StartState INSTANCE = new StartState();

    private StartState() {
        super(null);
    }

}
