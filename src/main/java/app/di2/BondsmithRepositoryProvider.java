/*
 * Creates a DpopBondsmithRepository with DpopModule.provideDpopBondsmithRepository, which receives
 * the SecureStorage.
 */
package app.di2;

import com.dalmefen.phoenix.elleza.DpopBondsmithRepository;
import app.signin.SecureStorage;

public abstract class BondsmithRepositoryProvider implements dagger.internal.Factory {

    public static DpopBondsmithRepository provide(DpopModule instance,
            SecureStorage secureStorage) {
        // A null module result is rejected with NullPointerException, so the repository handed out
        // is never null.
        return (DpopBondsmithRepository) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideDpopBondsmithRepository(secureStorage));
    }
}
