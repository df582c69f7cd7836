/*
 * Gathers four activity-level interfaces, among them the PhoenixActivity, SplashActivity and
 * PinActivity injectors, with Hilt's ActivityComponent and its view-model and fragment-builder
 * entry points into one abstract type that has no members of its own.
 */
package app.resources2;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import pin.PinActivityInjector;

public abstract class PhoenixActivityBase implements DeepLinkHandler, PhoenixActivityInjector, SplashActivityInjector, PinActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
