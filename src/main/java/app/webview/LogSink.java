package app.webview;

/**
 * Opens web links: open tries an app outside this one (falling back to the in-app browser),
 * openInAppBrowser always uses the in-app browser.
 */
public interface LogSink {
    void open(String url);

    void openInAppBrowser(String url);
}
