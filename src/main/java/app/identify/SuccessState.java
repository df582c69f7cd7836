/*
 * Singleton IdentifyResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.identify;

public final class SuccessState extends IdentifyResponse {
    public static final SuccessState INSTANCE = new SuccessState();

    private SuccessState() {
        super(null);
    }

}
