/*
 * Hooks a fragment into a Hilt component: on attach it wraps the host context, then injects its
 * fields once through the generated component. The component manager is built lazily under a
 * double-checked lock. The wrapped context also backs getContext, the layout inflater and the
 * default view model factory, so views and view models resolve from the same component.
 */
package app.accountdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Set once, together with the wrapper; when true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    private boolean contextReady = false;
    /**
     * Volatile makes the double-checked lock in componentManager publish a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, so this flag stops a second attach from
     * injecting again.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before the first attach, or after detach when contextReady is false, there is no context
        // to wrap, so null is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * Package-private, so only classes in app.accountdetail can extend it; the layout id goes
     * straight to Fragment.
     */
    InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // A wrapper kept from an earlier attach must belong to this same activity, or checkState
        // fails with the message below.
        Preconditions.checkState(wrapperCheck == null || FragmentComponentManager.findActivity(wrapperCheck) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The read outside the lock skips locking once the manager is set; the second check inside
        // the lock stops two threads from both calling createComponentManager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a later attach does not retry an inject that
            // threw; the cast needs this instance to be an AccountDetailFragment.
            injected = true;
            ((ComponentInjector) this.generatedComponent()).inject((AccountDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper lets views inflated for this fragment see the
        // component-backed context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
