/*
 * Builds a LoanSession backed by PersistentMortgageSettings over the given storage.
 */
package app.borrowing

import app.signin.SecureStorage

class MortgageSettingsFactory {
    @Suppress("Unused")
    fun createMortgageSettings(persistentStore: SecureStorage): LoanSession {
        return PersistentMortgageSettings(persistentStore)
    }
}
