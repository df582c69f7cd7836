package app.creditreport2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactoryProvider;

import contextcheck.ContextChecker;

import managers.ComponentManager;

import preconditions.ObjectWrappers;
import preconditions.Preconditions;
import preconditions.ValueSupplier;

/**
 * Base fragment that wraps its context and injects itself once, on first attach.
 */
public abstract class InjectableFragment extends Fragment implements ValueSupplier {
    private ContextWrapper CrbContext;
    private volatile ComponentManager componentManager;
    private boolean contextReady = false;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = CrbContext;
        // A retained fragment reattached to another activity would keep the old wrapper, so
        // attaching to a different activity fails here.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

	InjectableFragment(int i) {
        super(i);
    }

    private void ensureContext() {
        // Wraps only once; later calls keep the first wrapper.
        if (CrbContext == null) {
            this.CrbContext = ComponentManager.wrapContext(super.getContext(), this);
            // Lets getContext keep returning the wrapper after the base context becomes null.
            this.contextReady = ContextChecker.isEnabled(super.getContext());
        }
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking; volatile makes the built manager visible to other threads.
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
        // Both onAttach overloads can run for one attach, so this flag stops a second injection.
        if (!injected) {
            injected = true;
            ((FragmentInjector) getComponent()).inject((CreditReportLookupFragment) ObjectWrappers.identity(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return CrbContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the wrapped context.
        return onGetLayoutInflater.cloneInContext(ComponentManager.wrapInflaterContext(onGetLayoutInflater, this));
    }

}
