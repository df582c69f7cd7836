/*
 * Ties an activity to a lazily built ActivityComponentManager. Both generatedComponent and
 * injection reach the component through getComponentManager, so the manager is created by
 * whichever of them runs first. onCreate fetches the manager's saved-state holder and onDestroy
 * clears it, which pairs the holder with the activity's lifetime. View models get their default
 * factory from DefaultViewModelFactories, wrapped around the superclass factory.
 */
package com.dalmefen.phoenix.passcode.reauth;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import pin.PinActivityInjector;

/**
 * Base activity that injects itself once through PinActivityInjector as soon as a
 * context is available.
 */
public abstract class InjectedPasscodeReauthActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{

	/**
	 * Volatile so that the unlocked null check in getComponentManager sees a fully published
	 * manager written by another thread.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;
	/**
	 * Stays null until onCreate runs initComponent, which is why onDestroy checks it before
	 * clearing.
	 */
	private SavedStateHandleHolder viewModelComponent;

	InjectedPasscodeReauthActivity()
	{
		registerContextListener();
	}

	private void registerContextListener()
	{
		addOnContextAvailableListener(new OnContextAvailableListener()
		{
			@Override
			public void onContextAvailable(Context context)
			{
				injectActivity();
			}
		});
	}

	private void initComponent()
	{
		viewModelComponent = getComponentManager().getSavedStateHandleHolder();
		// Only an invalid holder receives the activity's default view-model creation extras; a
		// valid holder is left as it is.
		if (viewModelComponent.isInvalid())
		{
			viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	public final ActivityComponentManager getComponentManager()
	{
		if (componentManager == null)
		{
			// The second null test inside the lock stops two threads that both saw null from each
			// creating a manager.
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ActivityComponentManager createComponentManager()
	{
		return new ActivityComponentManager(this);
	}

	protected void injectActivity()
	{
		if (!injected)
		{
			// The flag is set before inject runs, so an inject that throws or re-enters is not
			// attempted again.
			injected = true;
			((PinActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent()
	{
		return getComponentManager().generatedComponent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initComponent();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (viewModelComponent != null)
		{
			viewModelComponent.clear();
		}
	}
}
