package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.home.summary.JalleTecUseCase;

public abstract class SearchProvider implements kv.e_2 {

    /**
     * JalleTecUseCase is obtained from provideLocalSource using only the app component.
     */
    public static JalleTecUseCase provide(DomainModule instance,
            AppComponent appComponent) {
        return (JalleTecUseCase) kv.d_2.c(
                instance.provideLocalSource(appComponent));
    }
}
