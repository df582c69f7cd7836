/*
 * Receives the WebBrowserFragment to inject; HiltFragment.inject calls it at most once per
 * instance.
 */
package app.webview;

public interface ComponentAware {
    void attachComponent(WebBrowserFragment component);
}
