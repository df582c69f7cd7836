package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelProvider;

import contexts.ContextChecker;

import components.ComponentManager;

import preconditions.ObjectWrappers;
import preconditions.Preconditions;
import preconditions.ValueSupplier;

import app.viewmodel.ViewModelFactoryProvider;

/**
 * Injection base for TermsConsentDialogFragment. The component is built lazily and injection
 * happens once on attach.
 */
public abstract class HiltScreenFragment extends o_2 implements ValueSupplier {
    private ContextWrapper contextWrapper;
    private boolean contextInjected = false;
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same activity. Retaining the fragment across
        // activities trips this check.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    HiltScreenFragment() {}

    private void initContext() {
        // The wrapper is made only on the first call and then reused.
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = ContextChecker.isContextFixDisabled(super.getContext());
        }
    }

    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field makes the manager built under the lock
        // visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads may run for one attach, and this flag keeps injection to a
        // single run.
        if (!this.injected) {
            this.injected = true;
            ((ScreenInjector) getValue2()).injectScreen((TermsConsentDialogFragment) ObjectWrappers.identity(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached with the fix flag off, this returns null exactly as the base class would.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object getValue2() {
        return componentManager().getValue2();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context through the cloned inflater.
        return onGetLayoutInflater.cloneInContext(ComponentManager.createInflaterContext(onGetLayoutInflater, this));
    }
}
