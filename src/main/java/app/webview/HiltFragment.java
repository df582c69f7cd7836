package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cv.a_2;

import gv.f_2;

import preconditions.b_2;

/**
 * <p>Base fragment that creates its Hilt component lazily and injects itself once on attach.</p>
 */
public abstract class HiltFragment extends Fragment implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean contextAvailable = false;
    /**
     * Volatile, so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked only on a repeat attach, when contextWrapper already exists; a different
        // Activity makes the condition false, and it goes to jv.c_2.c with this message.
        jv.c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContext() {
        // The wrapper and contextAvailable are set together, once; later calls keep the first
        // values.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            contextAvailable = a_2.a(super.getContext());
        }
    }

    @Override
    public final Object n() {
        return getComponentManager().n();
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: at most one manager is created even when several threads call
        // this at once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // The flag is set before injecting, so the two onAttach overloads together inject only
        // once.
        if (!injected) {
            injected = true;
            ComponentAware componentAware = (ComponentAware) n();
            componentAware.attachComponent((ComponentEventPublisher) jv.d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when super has no context and contextAvailable is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fv.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is left untouched; cloneInContext returns a new inflater for the given
        // context.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }
}
