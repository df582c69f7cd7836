/*
 * Singleton TermsCheckResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.terms;

public final class LoadedState extends TermsCheckResponse {
    public static final LoadedState INSTANCE = new LoadedState();

    private LoadedState() {
        super(null);
    }

}
