package app.identity

import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl

/**
 * The user-agent string the app's web views send: the app's own agent (the one its REST calls
 * send), followed by the remote keys of the feature flags enabled now, so the web pages can match
 * the features the app shows. Read anew on each call, as flags change with remote config.
 */
class FeatureFlagInterceptorImpl(
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCaseImpl,
) : IdentityProvider {

    override fun getIdentifier(): String {
        val enabled = FeatureFlag.remoteFlags()
            .filter { isFeatureEnabledUseCase(it) }
            .mapNotNull { it.remoteConfigKey }
        return if (enabled.isEmpty()) APP_AGENT else "$APP_AGENT features/${enabled.joinToString(",")}"
    }

    private companion object {
        const val APP_AGENT = "phoenix/3.5.0 (1330144)"
    }
}
