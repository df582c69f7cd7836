/*
 * Callbacks for activity attach and detach, a reset, and setting a screen name.
 */
package app.activity;

import android.app.Activity;

public interface ActivityListener {
    void onActivityAttached(Activity activity);

    void onActivityDetached(Activity activity);

    void reset();

    void setScreenName(String screenName);
}
