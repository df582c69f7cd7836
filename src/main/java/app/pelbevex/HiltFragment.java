/*
 * Each onAttach overload wraps the host context and then injects, casting the component to
 * ScoreHost and passing this fragment as a PelbeVexHomeFragment2. getContext and
 * onGetLayoutInflater hand out component-aware wrappers, so views and lookups reach the same
 * component. Fields guard wrapper creation and injection, so repeated attach calls do each of them
 * at most once.
 */
package app.pelbevex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for PelbeVexHomeFragment2. It wraps the context, builds its component lazily
 * and injects once on attach.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContext; onAttach(Activity) compares the activity it wraps with the new
     * one.
     */
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even after the base context is gone, instead of
     * null.
     */
    private boolean contextInjected = false;
    /**
     * Marked volatile so the double-checked lock in componentManager publishes a fully built
     * manager across threads.
     */
    private volatile FragmentComponentManager componentManager;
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
        // Fails fast if the fragment is reattached to another activity, because the stored wrapper
        // belongs to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    HiltFragment() {}

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // A second null check inside the lock stops two threads from each building a
                // manager.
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

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so the other onAttach overload and later attaches
            // skip injection.
            this.injected = true;
            ((ScoreHost) generatedComponent()).attachScoreView((PelbeVexHomeFragment2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A null base context with the flag false means the fragment is detached, so this returns
        // null as a plain Fragment would.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper so that inflated views see this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
