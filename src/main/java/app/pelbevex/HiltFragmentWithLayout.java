/*
 * Gives a layout-backed fragment a Hilt component: onAttach wraps the host context, then injects
 * by casting the component to ScoreFragmentHost and passing this fragment as a
 * PelbeVexHomeFragment. The wrapped context is returned by getContext and used for layout
 * inflation, so views resolve the same component. onAttach(Activity) also checks that the host
 * activity has not changed.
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
 * Injection base for PelbeVexHomeFragment with a content layout. The component is built
 * lazily and injection happens once on attach.
 */
public abstract class HiltFragmentWithLayout extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first initContext call; later calls and attaches reuse it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Decides what getContext returns after detach: true returns the stale wrapper, false returns
     * null.
     */
    private boolean contextInjected = false;
    /**
     * Marked volatile for the double-checked lock in componentManager.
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
        // A fragment reattached to a new activity would keep the old wrapper, so this throws
        // instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    HiltFragmentWithLayout(int contentLayoutId) {
        // Fragment(int) inflates this layout id in the default onCreateView.
        super(contentLayoutId);
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so that concurrent first callers share one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Override hook, called at most once per instance, under componentLock.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set first, so whichever onAttach overload runs later skips injection.
            this.injected = true;
            ((ScoreFragmentHost) generatedComponent()).attachScoreFragment((PelbeVexHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can create this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper context tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
