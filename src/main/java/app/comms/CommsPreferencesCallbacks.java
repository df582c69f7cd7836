/*
 * Contract for changing communication preferences by group, all at once, or by email and SMS
 * opt-in. Each method reports back through a one-argument callback.
 */
package app.comms;

import com.dalmefen.phoenix.domain.commspreferences.CommsPreferencesGroup;

import kotlin.jvm.functions.Function1;

public interface CommsPreferencesCallbacks {
    void updateGroup(CommsPreferencesGroup group, Function1 callback);
    void updateAll(Function1 callback);
    void setEmailOptIn(boolean enabled, Function1 callback);
    void setSmsOptIn(boolean enabled, Function1 callback);
}
