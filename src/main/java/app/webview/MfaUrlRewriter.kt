/*
 * Makes a WebView load URLs that dpopRepository recognises with a dpop query parameter added, but
 * only while the MFA feature flag is on.
 */
package app.webview

import android.net.Uri
import android.webkit.WebView
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import com.dalmefen.phoenix.elleza.DpopBondsmithRepository

class MfaUrlRewriter(
    private val dpopRepository: DpopBondsmithRepository,
    private val isFeatureFlagEnabled: IsFeatureEnabledUseCase,
) {
    /**
     * Returns true when it has started the load itself, and false when the caller must load
     * originalUri as usual.
     */
    fun loadWithMfaIfRequired(
        view: WebView,
        originalUri: Uri,
    ): Boolean =
        if (isFeatureFlagEnabled(FeatureFlag.MultiFactorAuthenticationEnabled) &&
            dpopRepository.isBondsmithUri(originalUri)
        ) {
            view.loadUrl(appendDpopParameter(originalUri).toString())
            true
        } else {
            false
        }

    fun appendDpopParameter(originalUri: Uri): Uri {
        // The query is rebuilt rather than appended to, so any existing dpop is replaced and
        // repeated keys keep their order, e.g. ?a=1&dpop=x&a=2 becomes ?a=1&a=2&dpop=<proof>.
        val builder = originalUri.buildUpon().clearQuery()
        originalUri.queryParameterNames.filterNot { it == "dpop" }.forEach { key ->
            originalUri.getQueryParameters(key).forEach { value ->
                builder.appendQueryParameter(key, value)
            }
        }
        // The proof is generated for a GET of the URL exactly as received.
        val urlString = originalUri.toString()

        return builder.appendQueryParameter(
            "dpop",
            dpopRepository.generateDpopProofJwt("GET", urlString),
        ).build()
    }
}
