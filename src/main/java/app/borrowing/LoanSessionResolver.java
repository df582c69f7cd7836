/*
 * Gets a LoanSession by having the factory create mortgage settings from secure storage. Dagger's
 * checkNotNullFromProvides throws if that call returns null.
 */
package app.borrowing;

import app.signin.SecureStorage;

public abstract class LoanSessionResolver implements dagger.internal.Factory<LoanSession> {
    public static LoanSession resolve(MortgageSettingsFactory $this$resolve, SecureStorage secureStorage) {
        return (LoanSession) dagger.internal.Preconditions.checkNotNullFromProvides($this$resolve.createMortgageSettings(secureStorage));
    }
}
