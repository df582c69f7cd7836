/*
 * Creates the encrypted preferences provider and, from it, the ProviderPrefsStore named
 * "account_id_store_secure".
 */
package app.storage

import android.content.Context
import app.signin.EncryptedPreferencesProvider
import app.signin.PreferencesProvider
import app.signin.ProviderPrefsStore
import app.signin.SecureStorage

class StorageModule {

    fun createSharedPreferencesProvider(context: Context): PreferencesProvider {
        return EncryptedPreferencesProvider(context)
    }

    /**
     * The same name is the key StoreRegistry uses for its secureSignInStorage argument.
     */
    fun createAccountIdStore(sharedPreferencesProvider: PreferencesProvider): SecureStorage {
        return ProviderPrefsStore(
            sharedPreferencesProvider = sharedPreferencesProvider,
            name = "account_id_store_secure"
        )
    }

}
