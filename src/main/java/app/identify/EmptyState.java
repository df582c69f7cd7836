/*
 * Singleton IdentifyResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.identify;

public final class EmptyState extends IdentifyResponse {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }

}
