/*
 * Gives SplashActivity a lazily built component and, once a context exists, uses it to inject the
 * activity through SplashActivityInjector. The constructor registers the injection listener, so
 * injection comes before onCreate runs. onCreate then obtains the saved-state holder from the same
 * manager, and onDestroy releases it.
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

import app.resources2.SplashActivityInjector;

public abstract class InjectedSplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private SavedStateHandleHolder component;
  /**
   * Read without the lock after creation, hence volatile.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  /**
   * Registers the listener at construction, ahead of any lifecycle callback.
   */
  InjectedSplashActivity() {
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
    // Extras go only to a holder that reports itself invalid.
    if (component.isInvalid()) {
      component.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManager() {
    // Skips locking once the manager exists; the inner check stops a duplicate creation.
    if (componentManager == null) {
      synchronized (lock) {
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
    // Set before injecting, so a repeated listener call does nothing.
    if (!injected) {
      injected = true;
      SplashActivityInjector splashActivityInjector = (SplashActivityInjector) generatedComponent();
      // Requires this instance to be a SplashActivity, else ClassCastException.
      splashActivityInjector.inject((SplashActivity) UnsafeCasts.unsafeCast(this));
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
    // Stays null if setUpComponent never ran; the check avoids a NullPointerException.
    if (component != null) {
      component.clear();
    }
  }
}
