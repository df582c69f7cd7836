/*
 * Obtains a ScreenDimensionsFlow from UseCaseModule.provideSyncUseCase, given only the app
 * component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.state2.ScreenDimensionsFlow;

public abstract class ExperimentProvider implements dagger.internal.Factory {

    public static ScreenDimensionsFlow provide(UseCaseModule instance,
            AppComponent appComponent) {
        // Throws NullPointerException if the module returns null.
        return (ScreenDimensionsFlow) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideSyncUseCase(appComponent));
    }
}
