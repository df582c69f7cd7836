/*
 * Singleton IdentifyResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.identify;

public final class CancelledState extends IdentifyResponse {
    public static final CancelledState INSTANCE = new CancelledState();

    private CancelledState() {
        super(null);
    }

}
