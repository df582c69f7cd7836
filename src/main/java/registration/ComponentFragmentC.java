/*
 * Gives a layout-less fragment Hilt-style injection through ProfileFragmentInjector. Attaching by
 * either overload builds one context wrapper and then injects once; both steps are guarded, so a
 * second attach only rechecks the activity. The wrapper becomes the fragment's context and the
 * base for its layout inflater. The component manager is created lazily behind a lock and supplies
 * generatedComponent and thus the injector.
 */
package registration;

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
import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentFragmentC extends Fragment implements GeneratedComponentManager<Object> {
	private boolean hasBaseContext = false;
	private ContextWrapper contextWrapper;

	/**
	 * Volatile so the lock-free read in getComponentManager sees a manager fully built by another
	 * thread.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Rejects a repeat attach whose activity differs from the one behind the existing wrapper.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectIfNeeded();
	}

	/**
	 * Uses Fragment's constructor without a layout id, so any view must come from a subclass's
	 * onCreateView.
	 */
	ComponentFragmentC() {
	}

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// hasBaseContext is set only here, together with the wrapper, so it keeps the flag
			// value read at first attach.
			hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				// Rechecked inside the lock so concurrent first calls still create just one
				// manager.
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
			// Flag first, then inject, so reentry or an exception never causes a second injection.
			injected = true;
			((ProfileFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
		}
	}

	// Without an attached context this returns null unless the get-context fix is disabled.
	@Override
	public Context getContext() {
		if (super.getContext() == null && !hasBaseContext) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}
}
