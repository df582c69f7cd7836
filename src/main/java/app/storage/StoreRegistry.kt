/*
 * Gathers twelve stores into one read-only map keyed by name, which the getStore extension looks
 * up, throwing IllegalArgumentException for a name not in it. Each key repeats the name the
 * matching factory gives its store. A new map is built on every call, and mapOf keeps the argument
 * order when iterating.
 */
package app.storage

import app.signin.SecureStorage

class StoreRegistry {
    fun createStoreMap(
        dpopSecureStorage: SecureStorage,
        secureSignInStorage: SecureStorage,

        borrowingPreferencesStorage: SecureStorage,
        configCacheStorage: SecureStorage,
        cookieConsentStorage: SecureStorage,
        deepLinkStorage: SecureStorage,
        environmentalStorage: SecureStorage,
        profileCacheStorage: SecureStorage,
        referenceDataStorage: SecureStorage,
        reviewAppServiceStorage: SecureStorage,
        singleSignInStorage: SecureStorage,
        unsecureStorage: SecureStorage,
    ): Map<String, @JvmSuppressWildcards SecureStorage> {
        // "account_id_store_secure" and "account_id_store" differ only by suffix, so
        // secureSignInStorage and singleSignInStorage stay separate entries; a repeated key would
        // let the later pair win.
        return mapOf(
            "dpop_store_secure" to dpopSecureStorage,
            "account_id_store_secure" to secureSignInStorage,

            "borrowing_preferences_store" to borrowingPreferencesStorage,
            "config_cache_store" to configCacheStorage,
            "cookieconsent_unsecure_store" to cookieConsentStorage,
            "deep_link_store" to deepLinkStorage,
            "environment_store" to environmentalStorage,
            "profile_cache_store" to profileCacheStorage,
            "reference_data_store" to referenceDataStorage,
            "store_review_app_service_store" to reviewAppServiceStorage,
            "account_id_store" to singleSignInStorage,
            "shared_unsecure_store" to unsecureStorage,
        )
    }

}
