/*
 * Injects dependencies into a SignInEmailFragment through one method.
 */
package app.signin;

public interface SessionFragmentInjector {
   void injectSignInEmailFragment(SignInEmailFragment fragment);
}
