/*
 * Asks for permissions on an activity, passing a permissions string and a rationale.
 */
package app.permission;

import android.app.Activity;

public interface PermissionRequester {
   void requestPermissions(Activity activity, String permissions, String rationale);
}
