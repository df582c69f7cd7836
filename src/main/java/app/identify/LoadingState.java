/*
 * Singleton IdentifyResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.identify;

public final class LoadingState extends IdentifyResponse {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
        super(null);
    }

}
