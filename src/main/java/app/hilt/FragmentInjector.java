/*
 * Injects dependencies into a given CloseButtonFragment through one inject method.
 */
package app.hilt;

public interface FragmentInjector {
   void inject(CloseButtonFragment fragment);
}
