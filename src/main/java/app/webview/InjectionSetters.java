/*
 * Static setters that each write one dependency into a package-visible field of a WebViewFragment,
 * with no null checks or other logic.
 */
package app.webview;

import analytics.ScreenActions;

import app.deeplink.DeepLinkProvider;

import app.identity.IdentityProvider;

import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase;
import com.dalmefen.phoenix.elleza.DpopBondsmithRepository;

/**
 * <p>Field injection setters for {@link WebViewFragment}.</p>
 */
public abstract class InjectionSetters {
    public static void setAnalyticsService(WebViewFragment injectedTarget, ScreenActions analyticsService) {
        injectedTarget.analyticsService = analyticsService;
    }

    public static void setDpopRepository(WebViewFragment injectedTarget, DpopBondsmithRepository dpopRepository) {
        injectedTarget.dpopRepository = dpopRepository;
    }

    public static void setIsFeatureEnabledUseCase(WebViewFragment injectedTarget, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        injectedTarget.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
    }

    /**
     * The DeepLinkProvider is stored in the field named sessionCacheProvider, not in one named
     * after deep links.
     */
    public static void setDeepLinkProvider(WebViewFragment injectedTarget, DeepLinkProvider deepLinkProvider) {
        injectedTarget.sessionCacheProvider = deepLinkProvider;
    }

    /**
     * The IdentityProvider goes into the field named userAgentRepository.
     */
    public static void setUserAgentRepository(WebViewFragment injectedTarget, IdentityProvider identityProvider) {
        injectedTarget.userAgentRepository = identityProvider;
    }
}
