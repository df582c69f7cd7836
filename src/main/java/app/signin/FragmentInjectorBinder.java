/*
 * Writes the given ScreenActions handler straight into a SignInEmailFragment's analyticsService
 * field.
 */
package app.signin;

import analytics.ScreenActions;

public abstract class FragmentInjectorBinder {
   public static void bindHandler(SignInEmailFragment fragment, ScreenActions handler) {
      fragment.analyticsService = handler;
   }
}
