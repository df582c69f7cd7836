package carinsurance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactoryProvider;

import contexts.ContextChecker;

import components.ComponentManager;

import preconditions.ObjectWrappers;
import preconditions.Preconditions;
import preconditions.ValueSupplier;

/**
 * Gives subclasses a component-scoped context and injects a CarInsuranceFlowFragment once per
 * instance.
 */
public abstract class FlowComponentFragment extends Fragment implements ValueSupplier {

    private ContextWrapper baseContext;
	private boolean contextInjected = false;
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Constructor for subclasses.
    FlowComponentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * baseContext is never cleared, so the wrapper is built only on the first call.
     */
    private void injectIfNeeded() {
        if (baseContext == null) {
            baseContext = ComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = ContextChecker.isContextValid(super.getContext());
        }
    }

    public final ComponentManager getComponentManager() {
        ComponentManager r = componentManager;

        if (r == null) {
            synchronized (componentLock) {
                // The second read under the lock stops two threads from each creating a manager.
                r = componentManager;
                if (r == null) {
                    r = createComponentManager();
                    componentManager = r;
                }
            }
        }

        return r;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * injected is set before the call, so a failed injection is not retried; the casts need a
     * ComponentInjectorB component and a CarInsuranceFlowFragment.
     */
    protected void inject() {
		if (!injected) {
			injected = true;
			((ComponentInjectorB) getComponent()).onInject((CarInsuranceFlowFragment) ObjectWrappers.identity(this));
		}
	}

	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must resolve to the same activity as the first one.
        Preconditions.checkState(
            baseContext == null || ComponentManager.findActivity(baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless a valid context was wrapped earlier.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        injectIfNeeded();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createForFragment(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(
            ComponentManager.createInflaterContext(layoutInflater, this));
    }
}
