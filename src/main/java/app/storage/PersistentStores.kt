package app.storage

import app.signin.SecureStorage

// extension function to get a store by name
fun Map<String, SecureStorage>.getStore(name: String): SecureStorage {
    // An unknown or misspelled name throws here instead of returning null.
    return this[name]
        ?: throw IllegalArgumentException("No PersistentStore found for name: $name")
}
