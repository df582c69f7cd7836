/*
 * Builds the store that StoreRegistry files under "dpop_store_secure", a ProviderPrefsStore over
 * the given preferences provider.
 */
package app.storage

import app.signin.PreferencesProvider
import app.signin.ProviderPrefsStore
import app.signin.SecureStorage

class DpopStoreFactory {
    fun createDpopStore(sharedPreferencesProvider: PreferencesProvider): SecureStorage {
        return ProviderPrefsStore(
            sharedPreferencesProvider = sharedPreferencesProvider,
            name = "dpop_store_secure"
        )
    }

}
