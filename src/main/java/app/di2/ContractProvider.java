/*
 * Builds a NameLookup via ReportModule.provideNameDetails from the app component and an IO
 * dispatcher.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import lookup.NameLookup;

public abstract class ContractProvider implements dagger.internal.Factory {

    public static NameLookup provide(ReportModule instance, AppComponent appComponent,
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Arguments keep their order; a null result throws NullPointerException.
        return (NameLookup) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideNameDetails(appComponent, ioDispatcher));
    }
}
