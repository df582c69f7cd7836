package app.ui;

/**
 * The entry point used by {@link HiltScreenFragment} to inject a
 * {@link TermsConsentDialogFragment}.
 */
public interface ScreenInjector {
    /**
     * Called from HiltScreenFragment.inject at most once per fragment, after its injected flag is
     * set.
     */
    void injectScreen(TermsConsentDialogFragment termsConsentDialogFragment);
}
