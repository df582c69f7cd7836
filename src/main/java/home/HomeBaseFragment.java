/*
 * Gives the home fragment its Hilt wiring: on attach it wraps the host context in a
 * component-aware wrapper and injects the fragment once, through HomeInjector, as a HomeFragment.
 * The component manager is built lazily under a lock and supplies the component used both for
 * injection and by generatedComponent. getContext and the layout inflater hand out wrapped
 * contexts, so views inflated here reach the fragment's component. The default view model factory
 * goes through Hilt's fragment factory.
 */
package home;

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
 * Base of HomeFragment: wraps its context and injects the fragment once, on first attach.
 */
public abstract class HomeBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first onAttach; once set, nothing here clears it.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in componentManager sees a manager fully published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context on first attach; when true, getContext keeps returning the
     * wrapper even once super.getContext is null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Makes the two onAttach overloads, or a second attach, inject only once.
     */
    private boolean injected = false;

    HomeBaseFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach is allowed only to the same activity the existing wrapper was built
        // from.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached, this returns null instead of the kept wrapper, unless the fix is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone sits on a wrapper, so views inflated through it see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, the
        // inner one stops two threads each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once, from componentManager; a subclass may supply another manager here.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag is set before the injection call, so only the first attach injects.
        if (!injected) {
            injected = true;
            ((HomeInjector) generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in as the delegate of Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
