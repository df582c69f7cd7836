/*
 * Hilt base fragment that lazily creates a FragmentComponentManager and injects the fragment once,
 * as a CarInsuranceEnquiryFragment, through ComponentInjectorC. On attach, injectIfNeeded first
 * wraps the host context so lookups go through this fragment's component, then inject asks the
 * generated component to fill the subclass fields. getContext, layout inflation and the default
 * view model factory all route through that same component. The baseContext and injected fields
 * make repeat attaches skip work that has already been done.
 */
package carinsurance;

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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Built once, on the first attach or the first getContext call, and reused afterwards; a
     * non-null value is also the guard inside injectIfNeeded.
     */
    private ContextWrapper baseContext;
	/**
	 * True when the library's getContext fix is turned off for this host, which lets getContext
	 * keep returning the wrapper after detach.
	 */
	private boolean contextInjected = false;
    /**
     * Created lazily by getComponentManager; it is volatile so the double-checked lock publishes a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the component is called, so a second attach never injects the same fragment
     * again.
     */
    private boolean injected = false;

    // Constructor for subclasses.
    ComponentFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectIfNeeded() {
        // Only the first call builds the wrapper; later calls keep it even if the host context has
        // since changed.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        FragmentComponentManager r = componentManager;

        // The fast path reads the volatile field once; the second check inside the lock stops two
        // threads that both saw null from building two managers.
        if (r == null) {
            synchronized (componentLock) {
                r = componentManager;
                if (r == null) {
                    r = createComponentManager();
                    componentManager = r;
                }
            }
        }

        return r;
    }

    /**
     * Subclasses may override this to supply another manager; it runs at most once per fragment,
     * under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
		if (!injected) {
			// The flag flips before the call, so a failed injection is not retried on a later
			// attach; the unchecked cast presumes this instance is a CarInsuranceEnquiryFragment.
			injected = true;
			((ComponentInjectorC) generatedComponent()).inject((CarInsuranceEnquiryFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	/**
	 * Builds the wrapper and then injects, so fields are filled during attach; both steps do
	 * nothing on later attaches.
	 */
	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity: once the wrapper exists, it must resolve to
        // the activity that is now attaching.
        Preconditions.checkState(
            baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix is disabled, in which case the wrapper built
        // earlier is still handed back.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        injectIfNeeded();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Clones the inflater over a wrapped context, so views inflated here resolve against this
        // fragment's component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
