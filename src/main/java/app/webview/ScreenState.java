/*
 * Supplies a page's title, URL, subtitle, footer and linked addresses, says which controls it
 * shows, and accepts an action handler. By default the toolbar is shown, progress is hidden and
 * full screen is off.
 */
package app.webview;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public interface ScreenState {
    LinkedAddressesSingletons getLinkedAddresses();

    String getTitle(Context context);

    String getUrl();

    String getSubtitle();

    void setActionHandler(Function2 actionHandler);

    boolean isBackVisible();

    boolean isCloseable();

    boolean isShareable();

    boolean isDismissible();

    String getFooterText();

    default boolean isToolbarVisible() {
        return true;
    }

    default boolean isProgressVisible() {
        return false;
    }

    default boolean isFullScreen() {
        return false;
    }
}
