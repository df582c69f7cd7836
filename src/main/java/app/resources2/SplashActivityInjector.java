/*
 * Declares the inject call for a SplashActivity; PhoenixActivityBase implements this interface.
 */
package app.resources2;

import com.dalmefen.phoenix.SplashActivity;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
