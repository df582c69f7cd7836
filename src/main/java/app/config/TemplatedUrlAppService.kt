package app.config

import java.net.URLEncoder

/**
 * The app's [TemplatedUrlService].
 */
interface TemplatedUrlAppService : TemplatedUrlService

class TemplatedUrlAppServiceImpl : TemplatedUrlAppService {

    override fun fillTemplate(template: String, values: Map<String, String>): String =
        PLACEHOLDER.replace(template) { match ->
            // A placeholder with no value is left as it is
            values[match.groupValues[1]]?.let { URLEncoder.encode(it, "UTF-8") } ?: match.value
        }

    private companion object {
        val PLACEHOLDER = Regex("\\{([A-Za-z0-9_]+)\\}")
    }
}
