/*
 * Declares the inject call for a PhoenixActivity; PhoenixActivityBase implements this interface.
 */
package app.resources2;

import com.dalmefen.phoenix.PhoenixActivity;

public interface PhoenixActivityInjector {
    void inject(PhoenixActivity activity);
}
