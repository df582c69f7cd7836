/*
 * Singleton IdentifyResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.identify;

public final class ErrorState extends IdentifyResponse {
    public static final ErrorState INSTANCE = new ErrorState();

    private ErrorState() {
        super(null);
    }

}
