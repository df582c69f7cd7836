package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.state2.ScreenDimensionsFlow;

public abstract class ExperimentProvider implements kv.e_2 {

    /**
     * ScreenDimensionsFlow is produced by provideSyncUseCase from the given app component.
     */
    public static ScreenDimensionsFlow provide(UseCaseModule instance,
            AppComponent appComponent) {
        return (ScreenDimensionsFlow) kv.d_2.c(
                instance.provideSyncUseCase(appComponent));
    }
}
