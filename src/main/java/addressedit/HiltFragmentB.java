/*
 * Base Fragment that runs Hilt member injection for EditNameFragment during attach. Each onAttach
 * overload calls ensureContext, which wraps the host context once, then injectOnce, which casts
 * the lazily built component to FragmentInjectorB and injects this object. getContext and
 * onGetLayoutInflater give out Hilt wrappers in place of the plain host context, and the default
 * ViewModel factory goes through Hilt's fragment factory.
 */
package addressedit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentB extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set at most once by componentManager(); volatile so the unlocked null check reads a fully
     * published manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper baseContext = null;
    /**
     * Captured together with baseContext; lets getContext keep returning that wrapper once the
     * host context is gone.
     */
    private boolean contextReady = false;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads call injectOnce, so this flag keeps injection to one time per
     * instance.
     */
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // Fails if an earlier attach built a wrapper for a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    HiltFragmentB(int i) {
        super(i);
    }

    private void ensureContext() {
        // Only a call made while baseContext is null sets it and contextReady; later calls change
        // neither.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the field is set, and the
        // inner one stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag is set before inject runs, so even if inject throws, later attaches skip
        // injection.
        this.injected = true;
        ((FragmentInjectorB) generatedComponent()).inject((EditNameFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while no host context exists, unless contextReady was set on attach; then
        // the earlier wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a Hilt wrapper tied to this fragment, so views it inflates get
        // that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
