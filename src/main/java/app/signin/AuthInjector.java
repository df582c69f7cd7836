/*
 * Injects dependencies into a given AuthFragment through one method.
 */
package app.signin;

import com.dalmefen.phoenix.auth.AuthFragment;

public interface AuthInjector {
   void injectAuth(AuthFragment fragment);
}
