/*
 * One-method interface through which an implementer exposes its AppComponent.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;

public interface AppComponentHolder {
   AppComponent getAppComponent();
}
