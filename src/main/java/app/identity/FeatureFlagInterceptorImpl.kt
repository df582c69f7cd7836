package app.identity

import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase

/**
 * The user agent the app's web screens send: the app's own agent followed by the remote keys of
 * the feature flags that are on now, so the pages can show what this build and its flags offer.
 * Read each time a web view is set up, so a flag fetched later shows on the next page.
 */
class FeatureFlagInterceptorImpl(
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) : IdentityProvider {

    override fun getIdentifier(): String {
        val enabled = FeatureFlag.allFlags()
            .filter { it.remoteConfigKey != null && isFeatureEnabledUseCase(it) }
            .joinToString(",") { it.remoteConfigKey!! }
        return if (enabled.isEmpty()) APP_AGENT else "$APP_AGENT features/$enabled"
    }

    private companion object {
        const val APP_AGENT = "phoenix/3.5.0 (1330144)"
    }
}
