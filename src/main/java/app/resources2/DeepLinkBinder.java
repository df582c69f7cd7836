/*
 * Injects a DeepLinkProvider into a DeepLinkActivity by assigning the activity's
 * sessionCacheProvider field directly, which replaces any value already there.
 */
package app.resources2;

import app.deeplink.DeepLinkProvider;
import com.dalmefen.phoenix.DeepLinkActivity;

public abstract class DeepLinkBinder
{
    public static void bindLinkTarget(DeepLinkActivity linkTarget, DeepLinkProvider provider)
    {
        linkTarget.sessionCacheProvider = provider;
    }
}
