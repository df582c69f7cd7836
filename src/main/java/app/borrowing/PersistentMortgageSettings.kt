/*
 * Keeps the include-mortgages flag as a boolean in SecureStorage under one key. isActive reads
 * false when the key is absent, and close removes the key, so later reads return false.
 */
package app.borrowing

import app.signin.SecureStorage

class PersistentMortgageSettings(private val persistentStore: SecureStorage) : LoanSession {
    override fun isActive(): Boolean = persistentStore.getBoolean(INCLUDE_MORTGAGES_KEY) ?: false

    override fun setActive(active: Boolean) {
        persistentStore.putBoolean(INCLUDE_MORTGAGES_KEY, active)
    }

    override fun close() {
        persistentStore.remove(INCLUDE_MORTGAGES_KEY)
    }

    companion object {
        const val SCHEMA_VERSION = 8

        private const val INCLUDE_MORTGAGES_KEY = "include_mortgages"
    }
}
