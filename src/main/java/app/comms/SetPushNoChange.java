/*
 * Stateless SetPushResponse singleton exposed as INSTANCE, passing null upward.
 */
package app.comms;

public final class SetPushNoChange extends SetPushResponse {
    public static final SetPushNoChange INSTANCE = new SetPushNoChange();

    private SetPushNoChange() {
        super(null);
    }
}
