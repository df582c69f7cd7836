package app.creditscore.history;

/**
 * The fragment component's entry point for {@link CreditScoreHistoryFragment}.
 */
public interface CreditScoreHistoryInjector {
    /**
     * Injects the fragment's members (it has none at present: its presenter is built from the
     * service locator).
     */
    void injectCreditScoreHistory(CreditScoreHistoryFragment creditScoreHistoryFragment);
}
