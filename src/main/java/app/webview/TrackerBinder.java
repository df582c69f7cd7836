package app.webview;

import app.deeplink.DeepLinkProvider;

/**
 * <p>Field injection setter for {@link ComponentEventPublisher}.</p>
 */
public abstract class TrackerBinder {
    /**
     * Stores a DeepLinkProvider in the publisher's tracker field, which must be package-visible.
     */
    public static void setTracker(ComponentEventPublisher injectedTarget, DeepLinkProvider deepLinkProvider) {
        injectedTarget.tracker = deepLinkProvider;
    }
}
