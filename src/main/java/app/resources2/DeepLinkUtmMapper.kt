/*
 * Maps deep-link metadata to UTM parameters. media_source is copied to both utm_source and source,
 * four known keys are renamed to utm_ names, and other keys keep their names. Only keys starting
 * with "utm_", or equal to "source", are kept.
 */
package app.resources2

class DeepLinkUtmMapper {

    /**
     * Example: {media_source=x, campaign=c, foo=f} becomes {utm_source=x, source=x,
     * utm_campaign=c}. If two entries map to the same key, the later one in the input's iteration
     * order wins.
     */
    fun toUtmParams(deepLinkMetaData: Map<String, String>): Map<String, String> {
        return buildMap {
            deepLinkMetaData.forEach {
                if (it.key == MEDIA_SOURCE) {
                    put(UTM_SOURCE, it.value)
                    put(SOURCE, it.value)
                } else {
                    put(utmKeyMap[it.key] ?: it.key, it.value)
                }
            }
        }.filterKeys { it.startsWith(KEY_UTM) || it == SOURCE
        }
    }

    private companion object {
        private const val MEDIA_SOURCE = "media_source"
        const val UTM_SOURCE = "utm_source"
        const val SOURCE = "source"
        private const val KEY_UTM = "utm_"
        private val utmKeyMap = mapOf(
            "campaign" to "utm_campaign",
            "af_adset" to "utm_content",
            "af_keywords" to "utm_term",
            "af_status" to "utm_medium"
        )
    }
}
