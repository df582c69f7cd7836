// Stand-in for the app's own REST backend (test/run support, not part of the app): the data store,
// JSON documents keyed by request path, seeded by the run or test that starts the stand-in.
package backend

import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/**
 * The stand-in's data: JSON documents, each under a key.
 *
 * A key is a request path, optionally with a query and a method:
 * - `/gb/phoenix/v5/account/settings`: the document a GET of that path answers (also written
 *   `GET /gb/...`);
 * - `/gb/example/mobile-app/address/v1/retrieve?id=42`: answers a GET with exactly that query
 *   (parameter order does not matter); without a document for the query, the path's own is used;
 * - `/gb/phoenix/v6/validate-otp/{passcode}`: the template of a declared endpoint ([Endpoints])
 *   answers every value of its path parameters that has no document of its own;
 * - `POST /gb/phoenix/v6/otp` (or PUT, PATCH, DELETE): the reply to that write.
 *
 * A document is any JSON value. A JSON string is sent as plain text. An object with a `$status`
 * (and optionally `$body` and `$headers`) is a whole reply: `{"$status": 404, "$body": {...}}`.
 *
 * Thread-safe: the server's threads and the test share it.
 */
class DocumentStore {
    private val documents = LinkedHashMap<String, JsonElement>()

    /** Adds every member of the JSON object [seedJson] (key to document); replaces equal keys. */
    @Synchronized
    fun seed(seedJson: String) {
        val seed = Json.parseToJsonElement(seedJson)
        require(seed is JsonObject) { "The seed must be a JSON object of key to document" }
        for ((key, value) in seed) documents[normalizeKey(key)] = value
    }

    @Synchronized
    fun put(key: String, document: JsonElement) {
        documents[normalizeKey(key)] = document
    }

    /** Parses [documentJson] and stores it under [key]. */
    fun putJson(key: String, documentJson: String) = put(key, Json.parseToJsonElement(documentJson))

    @Synchronized
    fun get(key: String): JsonElement? = documents[normalizeKey(key)]

    /** The document under [key] as JSON text, or null. */
    fun getJson(key: String): String? = get(key)?.toString()

    @Synchronized
    fun remove(key: String): JsonElement? = documents.remove(normalizeKey(key))

    /** Removes the document of [path] and those of every query of it. */
    @Synchronized
    fun removePath(path: String): Boolean {
        val base = normalizeKey(path)
        val keys = documents.keys.filter { it == base || it.startsWith("$base?") }
        keys.forEach { documents.remove(it) }
        return keys.isNotEmpty()
    }

    @Synchronized
    fun keys(): List<String> = documents.keys.toList()

    /** The whole store as one JSON object, in the seed format. */
    @Synchronized
    fun snapshot(): String = JsonObject(LinkedHashMap(documents)).toString()

    /**
     * The document that answers a GET of [path] with [query]: the one of the path and query, else
     * the one of the path, else the one of a declared endpoint's template (with the query, then
     * without).
     */
    @Synchronized
    fun find(path: String, query: Map<String, String?>): JsonElement? {
        val candidates = mutableListOf<String>()
        val queryText = queryKey(query)
        if (queryText.isNotEmpty()) candidates += "$path?$queryText"
        candidates += path
        for (endpoint in Endpoints.matching("GET", path)) {
            if (queryText.isNotEmpty()) candidates += "${endpoint.template}?$queryText"
            candidates += endpoint.template
        }
        return candidates.firstNotNullOfOrNull { documents[normalizeKey(it)] }
    }

    /** The seeded reply to a write [method] of [path] with [query], found like [find]. */
    @Synchronized
    fun findReply(method: String, path: String, query: Map<String, String?>): JsonElement? {
        val candidates = mutableListOf<String>()
        val queryText = queryKey(query)
        if (queryText.isNotEmpty()) candidates += "$method $path?$queryText"
        candidates += "$method $path"
        for (endpoint in Endpoints.matching(method, path)) candidates += "$method ${endpoint.template}"
        return candidates.firstNotNullOfOrNull { documents[normalizeKey(it)] }
    }

    /**
     * Merges the members of [patch] into the object stored under [key] (one level deep), or
     * stores [patch] where there is no object.
     */
    @Synchronized
    fun merge(key: String, patch: JsonElement): JsonElement {
        val current = documents[normalizeKey(key)]
        val merged = if (current is JsonObject && patch is JsonObject) JsonObject(current + patch) else patch
        documents[normalizeKey(key)] = merged
        return merged
    }

    companion object {
        private val METHODS = setOf("GET", "POST", "PUT", "PATCH", "DELETE", "HEAD")

        /**
         * `get /a/b/?y=2&x=1` to `/a/b?x=1&y=2`: method upper-cased (GET dropped), trailing slash
         * dropped, query parameters decoded and sorted.
         */
        fun normalizeKey(key: String): String {
            var text = key.trim()
            var method = ""
            val space = text.indexOf(' ')
            if (space > 0 && text.substring(0, space).uppercase() in METHODS) {
                method = text.substring(0, space).uppercase()
                text = text.substring(space + 1).trim()
            }
            val question = text.indexOf('?')
            var path = if (question >= 0) text.substring(0, question) else text
            if (path.length > 1 && path.endsWith("/")) path = path.dropLast(1)
            val query = if (question >= 0) queryKey(parseQuery(text.substring(question + 1))) else ""
            val prefix = if (method.isEmpty() || method == "GET") "" else "$method "
            return prefix + path + if (query.isEmpty()) "" else "?$query"
        }

        /** Decoded query parameters of a raw query string (null or empty gives none). */
        fun parseQuery(rawQuery: String?): Map<String, String?> {
            if (rawQuery.isNullOrEmpty()) return emptyMap()
            val result = LinkedHashMap<String, String?>()
            for (part in rawQuery.split('&')) {
                if (part.isEmpty()) continue
                val eq = part.indexOf('=')
                val name = decode(if (eq >= 0) part.substring(0, eq) else part)
                result[name] = if (eq >= 0) decode(part.substring(eq + 1)) else null
            }
            return result
        }

        private fun queryKey(query: Map<String, String?>): String =
            query.entries.sortedWith(compareBy({ it.key }, { it.value ?: "" })).joinToString("&") { (name, value) ->
                encode(name) + if (value == null) "" else "=" + encode(value)
            }

        private fun decode(text: String): String = URLDecoder.decode(text, Charsets.UTF_8)
        private fun encode(text: String): String = URLEncoder.encode(text, Charsets.UTF_8)

        /** The status a stored document asks for: its `$status`, else 200. */
        fun statusOf(document: JsonElement): Int =
            ((document as? JsonObject)?.get("\$status") as? JsonPrimitive)?.intOrNull ?: 200

        /** The body a stored document gives: its `$body` where it is a whole reply, else itself. */
        fun bodyOf(document: JsonElement): JsonElement? =
            if (isReply(document)) (document as JsonObject)["\$body"] else document

        /** The extra headers of a whole reply. */
        fun headersOf(document: JsonElement): Map<String, String> =
            ((document as? JsonObject)?.get("\$headers") as? JsonObject)
                ?.mapValues { (_, value) -> if (value is JsonPrimitive) value.content else value.toString() }
                ?: emptyMap()

        fun isReply(document: JsonElement): Boolean =
            document is JsonObject && ("\$status" in document || "\$body" in document)

        /** The JSON a request body holds: parsed JSON, a JSON string for other text, null if empty. */
        fun parseBody(body: String): JsonElement? {
            if (body.isBlank()) return null
            return try {
                Json.parseToJsonElement(body)
            } catch (notJson: IllegalArgumentException) {
                JsonPrimitive(body)
            }
        }

        internal fun textOf(body: JsonElement?): String? = when {
            body == null || body is JsonNull -> null
            body is JsonPrimitive && body.isString -> body.content
            else -> body.toString()
        }
    }
}
