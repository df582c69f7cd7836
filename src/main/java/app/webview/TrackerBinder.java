package app.webview;

import app.deeplink.DeepLinkProvider;

/**
 * <p>Field injection setter for {@link WebBrowserFragment}.</p>
 */
public abstract class TrackerBinder {
    /**
     * Stores a DeepLinkProvider in the fragment's sessionCacheProvider field, which must be package-visible.
     */
    public static void setTracker(WebBrowserFragment injectedTarget, DeepLinkProvider deepLinkProvider) {
        injectedTarget.sessionCacheProvider = deepLinkProvider;
    }
}
