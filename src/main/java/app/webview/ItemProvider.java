package app.webview;

public interface ItemProvider {
    /**
     * Returns the screen state to use for the given browser type.
     */
    ScreenState provideItem(WebBrowserType browserType);
}
