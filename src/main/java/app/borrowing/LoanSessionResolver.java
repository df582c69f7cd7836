package app.borrowing;

import app.signin.SecureStorage;

public abstract class LoanSessionResolver implements kv.e_2 {
    public static LoanSession resolve(MortgageSettingsFactory $this$resolve, SecureStorage secureStorage) {
        // A non-null result of another type makes this cast throw ClassCastException.
        return (LoanSession) kv.d_2.c($this$resolve.createMortgageSettings(secureStorage));
    }
}
