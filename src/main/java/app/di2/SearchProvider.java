package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.home.summary.JalleTecUseCase;

public abstract class SearchProvider implements dagger.internal.Factory {

    /**
     * JalleTecUseCase is obtained from provideLocalSource using only the app component.
     */
    public static JalleTecUseCase provide(DomainModule instance,
            AppComponent appComponent) {
        return (JalleTecUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideLocalSource(appComponent));
    }
}
