/*
 * Loads a map of components for a Context, which may throw InterruptedException, and reports a
 * name.
 */
package app.component;

import android.content.Context;

import java.util.Map;

public interface ComponentProvider {
    Map loadComponents(Context context) throws InterruptedException;

    String getName();

}
