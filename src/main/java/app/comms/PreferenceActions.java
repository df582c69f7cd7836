/*
 * Contract for setting marketing and personalised opt-ins, applying two QuaviNorUpdate values, or
 * resetting. Each reports through a callback.
 */
package app.comms;

import kotlin.jvm.functions.Function1;

public interface PreferenceActions {
    void setMarketingOptIn(boolean enabled, Function1 callback);
    void setPersonalisedOptIn(boolean enabled, Function1 callback);
    void updateFromChoices(QuaviNorUpdate quaviNorUpdate, QuaviNorUpdate otherQuaviNorUpdate, Function1 callback);
    void reset(Function1 callback);
}
