package app.config

import java.net.URLEncoder

/**
 * The app's [TemplatedUrlService].
 */
interface TemplatedUrlAppService : TemplatedUrlService

class TemplatedUrlAppServiceImpl : TemplatedUrlAppService {

    /**
     * Each key of [values] is a token as it stands in the template (e.g. `[enquiryId]`); every
     * occurrence is replaced by the URL-encoded value. Tokens with no value are left as they are.
     */
    override fun fillTemplate(template: String, values: Map<String, String>): String =
        values.entries.fold(template) { url, (token, value) ->
            url.replace(token, URLEncoder.encode(value, "UTF-8"))
        }
}
