/*
 * Declares the single callback through which code receives a DeepLinkActivity to act on.
 */
package app.resources2;

import com.dalmefen.phoenix.DeepLinkActivity;

public interface DeepLinkHandler
{
    void handleDeepLink(DeepLinkActivity deepLinkActivity);
}
