/*
 * Pairs Hilt's ViewModelComponent with its view-model factories entry point in one abstract type
 * that has no members.
 */
package app.resources2;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class PhoenixServiceBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
