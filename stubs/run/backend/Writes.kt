// Stand-in for the app's own REST backend (test/run support, not part of the app): the writes whose
// effect on the data is more than keeping the body they send.
package backend

import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/** Installed on every stand-in by [BackendStandIn.start]. */
internal object Writes {
    const val TERMS = "/gb/example/mobile-app/my-account/v1/terms-and-conditions"
    const val EXISTS = "/gb/example/mobile-app/my-account/v1/exists"
    const val ACCOUNT_SETTINGS = "/gb/phoenix/v5/account/settings"
    const val AUTO_SIGN_IN = "/gb/acme/mobile-app/my-account/auto-signin-web"
    /** The web site whose journeys auto-sign-in opens (the app's in-app browser allows its pages). */
    const val WEB_SITE = "https://www.pricecompare.example"
    const val IDENTIFY = "/gb/phoenix/v6/credit-profile/identify"

    fun install(backend: BackendStandIn) {
        // Accepting a version of the terms: it becomes the user's accepted version; the answer
        // carries the user's consent id (a new one if the user had none).
        backend.onWrite("POST", TERMS) { request, store ->
            val version = ((request.json as? JsonObject)?.get("versionOfTermsAccepted") as? JsonPrimitive)?.intOrNull
                ?: return@onWrite BackendStandIn.Reply(400, JsonPrimitive("versionOfTermsAccepted is required"))
            val terms = store.get(TERMS) as? JsonObject ?: JsonObject(emptyMap())
            val consentId = terms["consentId"]?.takeIf { it is JsonPrimitive && it.isString } ?: JsonPrimitive(UUID.randomUUID().toString())
            store.put(TERMS, JsonObject(terms + mapOf("versionOfTermsAccepted" to JsonPrimitive(version), "consentId" to consentId)))
            BackendStandIn.Reply(200, JsonObject(mapOf("consentId" to consentId)))
        }
        // Looking up an address: it has an account only when it is the seeded account's
        // (`emailAddress` of the account settings, case-insensitive): 200, else 404. Nothing is stored.
        backend.onWrite("POST", EXISTS) { request, store ->
            val email = ((request.json as? JsonObject)?.get("email") as? JsonPrimitive)?.contentOrNull
            val known = ((store.get(ACCOUNT_SETTINGS) as? JsonObject)?.get("emailAddress") as? JsonPrimitive)?.contentOrNull
            BackendStandIn.Reply(if (email != null && email.equals(known, ignoreCase = true)) 200 else 404)
        }
        // Auto-sign-in to a web journey: for a signed-in caller (a bearer token, else 401), the
        // web site's address of the path and query it asks for, carrying a new one-time token that
        // signs the caller in there, and that token. Nothing is stored.
        backend.onWrite("POST", AUTO_SIGN_IN) { request, _ ->
            if (request.headers["authorization"]?.startsWith("Bearer ") != true) return@onWrite BackendStandIn.Reply(401)
            val path = ((request.json as? JsonObject)?.get("redirectPath") as? JsonPrimitive)?.contentOrNull
                ?: return@onWrite BackendStandIn.Reply(400, JsonPrimitive("redirectPath is required"))
            val token = UUID.randomUUID().toString()
            val url = WEB_SITE + path + (if ('?' in path) "&" else "?") + "autoSignInToken=" + token
            BackendStandIn.Reply(200, JsonObject(mapOf("url" to JsonPrimitive(url), "token" to JsonPrimitive(token))))
        }
        // Identifying the user at the credit bureau: the answer is the bureau's outcome seeded under
        // `POST <path>` (404, no match, without one); the pre-filled details that GET of the same
        // path reads stay as they were.
        backend.onWrite("POST", IDENTIFY) { request, store ->
            val outcome = store.findReply("POST", request.path, request.query)
                ?: return@onWrite BackendStandIn.Reply(404)
            BackendStandIn.Reply(DocumentStore.statusOf(outcome), DocumentStore.bodyOf(outcome), DocumentStore.headersOf(outcome))
        }
    }
}
