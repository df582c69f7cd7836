/*
 * Fragment base that injects itself as a WebViewFragment. Each onAttach overload first creates a
 * wrapped context once, then inject casts the lazily created component to ComponentBinder and
 * calls injectInto. getContext hands out that wrapper, and Hilt's fragment factory wraps the
 * default view-model factory. The layout inflater is cloned onto a new wrapper around its own
 * context.
 */
package app.webview;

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

/**
 * <p>Base fragment that creates its Hilt component lazily and injects itself once on attach.</p>
 */
public abstract class HiltFragmentCompat extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean contextAvailable = false;
    /**
     * This field is read without the lock in componentManager; volatile ensures that a non-null
     * value seen there is a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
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
        // Activity makes the condition false, and checkState fails with this message.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    HiltFragmentCompat(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * On the first call only, creates the wrapper from the host context and stores the
     * FragmentGetContextFix flag read at that moment.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked creation builds at most one manager through createComponentManager, even when
     * several threads call this at once.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    /**
     * injected is set before injectInto is called, so nested or repeated calls skip the body. The
     * WebViewFragment cast is checked at run time and throws for other subclasses.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ComponentBinder componentBinder = (ComponentBinder) generatedComponent();
            componentBinder.injectInto((WebViewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach with contextAvailable true, the earlier wrapper is still returned; with it
        // false and no host context, the result is null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
