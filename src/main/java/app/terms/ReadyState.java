/*
 * Singleton TermsCheckResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.terms;

public final class ReadyState extends TermsCheckResponse {
    public static final ReadyState INSTANCE = new ReadyState();

    private ReadyState() {
        super(null);
    }

}
