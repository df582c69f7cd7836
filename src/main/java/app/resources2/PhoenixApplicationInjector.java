/*
 * Declares the inject call that ComponentApplication.initializeComponent makes once on the built
 * component.
 */
package app.resources2;

import com.dalmefen.phoenix.PhoenixApplication;

public interface PhoenixApplicationInjector {
    void inject(PhoenixApplication application);
}
