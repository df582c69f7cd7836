/*
 * Attaches a lazily built activity component to DeepLinkActivity. Once a context is available, it
 * casts that component to DeepLinkHandler and passes the activity to handleDeepLink. The
 * constructor registers this step, so it runs before onCreate; onCreate then takes the saved-state
 * holder from the same component manager, and onDestroy clears it.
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

import app.resources2.DeepLinkHandler;

public abstract class InjectedDeepLinkActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private SavedStateHandleHolder component;
  /**
   * Volatile so that another thread reading outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  /**
   * Package-private, so subclasses must sit in this package.
   */
  InjectedDeepLinkActivity() {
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
    // Extras are supplied only when the holder reports itself invalid.
    if (component.isInvalid()) {
      component.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManager() {
    // Checked again under the lock so that two threads cannot both create a manager.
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
    // Guards against a second call, so the handoff runs at most once per instance.
    if (!injected) {
      injected = true;
      DeepLinkHandler activityDeepLinkInjector = (DeepLinkHandler) generatedComponent();
      // Throws ClassCastException unless this instance is a DeepLinkActivity.
      activityDeepLinkInjector.handleDeepLink((DeepLinkActivity) UnsafeCasts.unsafeCast(this));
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
    // Null if onCreate never reached setUpComponent.
    if (component != null) {
      component.clear();
    }
  }
}
