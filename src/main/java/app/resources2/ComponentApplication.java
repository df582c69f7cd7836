/*
 * Builds the app's dependency component lazily through Hilt's ApplicationComponentManager and
 * injects the application into it once, at the start of onCreate. The constructor registers a
 * supplier that builds AppComponent around an ApplicationModule wrapping this application, and
 * generatedComponent asks the manager, which calls that supplier the first time.
 */
package app.resources2;

import android.app.Application;

import com.dalmefen.phoenix.PhoenixApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.di.ApplicationModule;

public abstract class ComponentApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentHolder;

    private boolean initialized = false;

    public final ApplicationComponentManager getComponentHolder() {
        return this.componentHolder;
    }

    @Override
    public void onCreate() {
        // Injection runs first, so a subclass that calls super.onCreate finds its fields set once
        // that call returns.
        initializeComponent();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    protected void initializeComponent() {
        // The flag turns a second call into a no-op; the casts throw ClassCastException unless the
        // built component implements PhoenixApplicationInjector and this object is a
        // PhoenixApplication.
        if (!this.initialized) {
            this.initialized = true;
            ((PhoenixApplicationInjector) generatedComponent())
                    .inject((PhoenixApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    public ComponentApplication() {
        this.componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public final Object get() {
                return AppComponent.builder().contextModule(new ApplicationModule(ComponentApplication.this)).build();
            }
        });
    }
}
