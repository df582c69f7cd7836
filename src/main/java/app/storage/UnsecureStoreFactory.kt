/*
 * Builds ten ContextPrefsStore instances from a Context, each under a fixed name that
 * StoreRegistry reuses as its map key; every call makes a new instance.
 */
package app.storage

import android.content.Context
import app.signin.ContextPrefsStore
import app.signin.SecureStorage

class UnsecureStoreFactory {
    fun createBorrowingPreferencesStore(context: Context): SecureStorage {
        return ContextPrefsStore(context, "borrowing_preferences_store")
    }

    fun createConfigCacheStore(context: Context): SecureStorage {
        return ContextPrefsStore(context, "config_cache_store")
    }

    fun createCookieConsentStore(context: Context): SecureStorage {
        // Changing a name here without changing the StoreRegistry key leaves the store name and
        // its key disagreeing.
        return ContextPrefsStore(context, "cookieconsent_unsecure_store")
    }

    fun createDeepLinkStore(context: Context): SecureStorage {
        return ContextPrefsStore(context, "deep_link_store")
    }

    fun createEnvironmentStore(context: Context): SecureStorage {
        return ContextPrefsStore(context, "environment_store")
    }

    fun createProfileCacheStore(context: Context): SecureStorage {
        return ContextPrefsStore(context, "profile_cache_store")
    }

    fun createReferenceDataStore(context: Context): SecureStorage {
        return ContextPrefsStore(context, "reference_data_store")
    }

    fun createReviewAppServiceStore(context: Context): SecureStorage {
        // The name starts with "store_", unlike the method name; the registry key uses this exact
        // string.
        return ContextPrefsStore(context, "store_review_app_service_store")
    }

    /**
     * Same method name as StorageModule.createAccountIdStore, but this one uses "account_id_store"
     * through ContextPrefsStore, while that one uses "account_id_store_secure" through
     * ProviderPrefsStore.
     */
    fun createAccountIdStore(context: Context): SecureStorage {
        return ContextPrefsStore(context, "account_id_store")
    }

    fun createSharedUnsecureStore(context: Context): SecureStorage {
        return ContextPrefsStore(context, "shared_unsecure_store")
    }
}
