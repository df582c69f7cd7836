/*
 * Hands out the verification service component; the volatile field starts at a default built with
 * a null verdict, and nothing in this class reassigns it.
 */
package app.injection;

import app.registration.KbaVerificationAppService;

public abstract class ComponentHolder {
    private static final KbaVerificationAppService DEFAULT = new DefaultComponent(null);
    private static volatile KbaVerificationAppService instance = DEFAULT;

    public static KbaVerificationAppService getComponent() {
        return instance;
    }
}
