/*
 * Looks up a SharedPreferences instance by name.
 */
package app.signin;

import android.content.SharedPreferences;

public interface PreferencesProvider {
   SharedPreferences getPreferences(String name);
}
