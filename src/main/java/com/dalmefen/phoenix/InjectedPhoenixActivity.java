/*
 * Builds an activity component on first use and, when a context becomes available, casts it to
 * PhoenixActivityInjector and injects PhoenixActivity through it. The constructor registers the
 * injection step, so it runs before onCreate. onCreate fetches the saved-state holder from the
 * shared component manager, onDestroy clears it, and the view-model factory wraps the superclass
 * default.
 */
package com.dalmefen.phoenix;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.resources2.PhoenixActivityInjector;

public abstract class InjectedPhoenixActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Set in onCreate and cleared in onDestroy.
   */
  private SavedStateHandleHolder component;
  /**
   * Volatile together with the lock below, so the manager can be created lazily across threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  InjectedPhoenixActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setUpComponent() {
    component = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the default view-model creation extras; a valid one is left
    // as it is.
    if (component.isInvalid()) {
      component.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Second check under the lock: a thread that waited here finds the manager already built
        // and reuses it.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag limits injection to one run per instance.
    if (!injected) {
      injected = true;
      PhoenixActivityInjector phoenixActivityInjector = (PhoenixActivityInjector) generatedComponent();
      // The cast fails with ClassCastException unless this instance is a PhoenixActivity.
      phoenixActivityInjector.inject((PhoenixActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setUpComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (component != null) {
      component.clear();
    }
  }
}
