/*
 * Gives AuthFragment a lazily built fragment component and injects it through AuthInjector's
 * injectAuth on the first onAttach. Attach also builds, once, a context wrapper tied to this
 * fragment. getContext returns that wrapper, and onGetLayoutInflater hands a similar wrapper to
 * inflated views. While the fragment is detached, getContext returns null unless the flag read at
 * attach time says the fix is disabled.
 */
package com.dalmefen.phoenix.auth;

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

import app.signin.AuthInjector;

public abstract class InjectedAuthFragment extends Fragment implements GeneratedComponentManagerHolder {

  private volatile FragmentComponentManager componentManager;
  private ContextWrapper contextWrapper;
  /**
   * True when FragmentGetContextFix is disabled for the attaching context; getContext then keeps
   * returning the wrapper after detach.
   */
  private boolean isParentContext = false;
  private final Object lock = new Object();
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper already exists for a different activity, that is, the fragment was
    // attached again to a new host.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }

  InjectedAuthFragment() {}

  private void ensureContextWrapper() {
    // Built only once; later attaches keep the first wrapper, and the check in onAttach(Activity)
    // relies on this.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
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

  protected void inject() {
    // injected is never reset, so a fragment attached twice is injected once.
    if (!injected) {
      injected = true;
      AuthInjector authInjector =
          (AuthInjector) generatedComponent();
      authInjector.injectAuth((AuthFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null: with isParentContext false this returns null, and
    // with it true the stored wrapper is returned.
    if (super.getContext() == null && !isParentContext) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gets a wrapper over the inflater's context, so views inflated for this fragment
    // receive a context linked to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
