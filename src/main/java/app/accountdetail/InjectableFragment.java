package app.accountdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactoryProvider;

import contexts.ContextChecker;

import managers.ComponentManager;

import preconditions.Checks;
import preconditions.ObjectWrappers;
import preconditions.ValueSupplier;

/**
 * Only AccountDetailFragment subclasses work, because injectIfNeeded casts this to that type.
 */
public abstract class InjectableFragment extends Fragment implements ValueSupplier {
    private ContextWrapper contextWrapper;
    private boolean contextReady = false;
    /**
     * Volatile makes the double-checked lock in getComponentManager publish a fully built manager.
     */
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, this returns null, as Fragment.getContext does.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built once and then kept; contextReady records the base context check.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ContextChecker.isValidContext(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperCheck = this.contextWrapper;
        // A second attach must come from the activity the wrapper was built on.
        Checks.checkState(wrapperCheck == null || ComponentManager.unwrapActivity(wrapperCheck) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject, so a re-entrant call cannot inject twice.
            injected = true;
            ((ComponentInjector) this.getComponent()).inject((AccountDetailFragment) ObjectWrappers.identity(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapped inflater context instead of the plain one.
        return layoutInflater.cloneInContext(ComponentManager.createInflaterContext(layoutInflater, this));
    }
}
