package app.config

/**
 * Fills the URL templates from remote config (e.g. the results and rewards completion templates):
 * each `{name}` placeholder is replaced by the URL-encoded value given for it.
 */
interface TemplatedUrlService {
    fun fillTemplate(template: String, values: Map<String, String>): String
}
