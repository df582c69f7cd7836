package cookieconsent;

/**
 * The entry point used by {@link BaseAlertFragment} to inject a {@link CookieConsentAlertDialog}.
 */
public interface ActionResult {
    void injectCookieConsentAlertDialog(CookieConsentAlertDialog cookieConsentAlertDialog);
}
