/*
 * Singleton IdentifyResponse; its private constructor leaves INSTANCE as the sole instance.
 */
package app.identify;

public final class IdleState extends IdentifyResponse {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }

}
