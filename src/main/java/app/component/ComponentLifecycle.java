/*
 * ComponentProvider that adds attach and detach hooks, each taking an Android Context.
 */
package app.component;

import android.content.Context;

public interface ComponentLifecycle extends ComponentProvider {
    void attach(Context context);

    void detach(Context context);

}
