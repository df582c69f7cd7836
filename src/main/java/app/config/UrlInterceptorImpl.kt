package app.config

import android.net.Uri
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase

/**
 * Adds the session parameters (e.g. the utm ones a deep link brought) to the URL's query while
 * tracking of the users' origin is enabled. Parameters the URL already holds keep their value.
 * A blank URL is returned unchanged.
 */
class UrlInterceptorImpl(
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) : UrlInterceptor {

    override fun intercept(url: String, parameters: Map<String, String>): String {
        if (url.isBlank() || parameters.isEmpty()) return url
        if (!isFeatureEnabledUseCase(FeatureFlag.TrackingUsersOriginEnabled)) return url
        val uri = Uri.parse(url)
        val existing = uri.queryParameterNames
        val builder = uri.buildUpon()
        parameters.forEach { (key, value) ->
            if (key !in existing) builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
