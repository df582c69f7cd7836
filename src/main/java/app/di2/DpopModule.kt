/*
 * Binds DpopBondsmithRepository to a DpopProofGenerator built on the given SecureStorage.
 */
package app.di2

import app.signin.SecureStorage
import com.dalmefen.phoenix.elleza.DpopBondsmithRepository
import elleza.DpopProofGenerator

class DpopModule {

    fun provideDpopBondsmithRepository(persistentStore: SecureStorage): DpopBondsmithRepository {
        return DpopProofGenerator(persistentStore)
    }
}
