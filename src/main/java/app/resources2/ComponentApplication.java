package app.resources2;

import android.app.Application;

import com.dalmefen.phoenix.PhoenixApplication;

import gv.d_2;
import gv.e_2;

import app.di.a_2;

import preconditions.b_2;

/**
 * Builds the component on demand and injects PhoenixApplication once, before the platform onCreate
 * runs.
 */
public abstract class ComponentApplication extends Application implements b_2 {
    private final d_2 componentHolder;

    /**
     * Guards initializeComponent, so repeated calls, including calls from subclass overrides,
     * inject only once.
     */
    private boolean initialized = false;

    public final d_2 getComponentHolder() {
        return this.componentHolder;
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the fields are set before the platform
        // Application.onCreate runs.
        initializeComponent();
        super.onCreate();
    }

    @Override
    public final Object n() {
        return getComponentHolder().n();
    }

    /**
     * Throws ClassCastException if the component is not a PhoenixApplicationInjector or if
     * jv.d_2.a(this) does not yield a PhoenixApplication.
     */
    protected void initializeComponent() {
        if (!this.initialized) {
            this.initialized = true;
            ((PhoenixApplicationInjector) n())
                    .inject((PhoenixApplication) jv.d_2.a(this));
        }
    }

    public ComponentApplication() {
        this.componentHolder = new d_2(new e_2() {
            @Override
            public final Object get() {
                // Invoked through the e_2 callback given to the holder; it builds the component
                // with this application wrapped in the context module.
                return AppComponent.builder().contextModule(new a_2(ComponentApplication.this)).build();
            }
        });
    }
}
