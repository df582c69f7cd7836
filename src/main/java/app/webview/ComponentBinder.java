package app.webview;

/**
 * HiltFragmentCompat.inject casts its component to this type and calls injectInto once.
 */
public interface ComponentBinder {

    /**
     * Injects dependencies into the provided fragment.
     *
     * @param component the fragment to inject into
     */
    void injectInto(WebViewFragment component);
}
