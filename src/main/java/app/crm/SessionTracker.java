/*
 * Declares activity attach and detach hooks plus name tracking that can be queried and reset.
 */
package app.crm;

import android.app.Activity;

public interface SessionTracker {
        void attach(Activity activity);

        void detach(Activity activity);

        boolean isTracked(String name);

        void reset();

        void track(String name);
    }
