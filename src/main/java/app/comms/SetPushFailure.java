/*
 * Stateless SetPushResponse singleton whose constructor passes null to its parent.
 */
package app.comms;

public final class SetPushFailure extends SetPushResponse {
    public static final SetPushFailure INSTANCE = new SetPushFailure();

    private SetPushFailure() {
        super(null);
    }
}
