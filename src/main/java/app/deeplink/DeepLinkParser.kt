package app.deeplink

import com.dalmefen.phoenix.domain.deeplink.DeepLink

/**
 * Turns the parameters of a deep link (query parameters, a push or local notification bundle)
 * into a [DeepLink]. Implemented by [MapDeepLinkParser].
 */
interface DeepLinkParser {
    fun parse(input: Map<String, String>): DeepLink
}
