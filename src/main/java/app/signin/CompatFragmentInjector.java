/*
 * Injects dependencies into a SigninPasswordFragment through one method.
 */
package app.signin;

public interface CompatFragmentInjector {
   void injectFragment(SigninPasswordFragment fragment);
}
