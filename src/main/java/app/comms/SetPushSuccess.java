/*
 * Stateless singleton; the private constructor keeps INSTANCE the only SetPushSuccess made here.
 */
package app.comms;

public final class SetPushSuccess extends SetPushResponse {
    public static final SetPushSuccess INSTANCE = new SetPushSuccess();

    private SetPushSuccess() {
        super(null);
    }
}
