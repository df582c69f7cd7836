/*
 * Singleton TermsVersionsResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.terms;

public final class StopState extends TermsVersionsResponse {
    public static final StopState INSTANCE = new StopState();

    private StopState() {
        super(null);
    }

}
