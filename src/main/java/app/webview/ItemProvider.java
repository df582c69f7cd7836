package app.webview;

public interface ItemProvider {
    /**
     * Returns the page content to show for the given browser type.
     */
    ScreenState createWebBrowser(WebBrowserType browserType);
}
