// Stand-in for the app's own REST backend (test/run support, not part of the app): the writes whose
// effect on the data is more than keeping the body they send.
package backend

import java.security.SecureRandom
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import org.json.JSONObject
import stubs.auth.CognitoStandIn

/** Installed on every stand-in by [BackendStandIn.start]. */
internal object Writes {
    const val TERMS = "/gb/example/mobile-app/my-account/v1/terms-and-conditions"
    const val EXISTS = "/gb/example/mobile-app/my-account/v1/exists"
    const val ACCOUNT_SETTINGS = "/gb/phoenix/v5/account/settings"
    const val AUTO_SIGN_IN = "/gb/acme/mobile-app/my-account/auto-signin-web"
    /** The web site whose journeys auto-sign-in opens (the app's in-app browser allows its pages). */
    const val WEB_SITE = "https://www.pricecompare.example"
    const val IDENTIFY = "/gb/phoenix/v6/credit-profile/identify"
    const val SEND_OTP = "/gb/msm/mobile-app/verify/v1/send-otp/sms"
    const val VERIFY_OTP = "/gb/msm/mobile-app/verify/v1/verify-otp/sms"
    const val QUOTE_HISTORY = "/gb/msm/mobile-app/quotes/v2/history"
    const val DELETE_QUOTE = "/gb/msm/mobile-app/quotes/v1/quote-type/{quoteType}/enquiry/{enquiryId}"
    const val POLICIES = "/gb/msm/mobile-app/user-product/v1/policies"
    const val DELETE_POLICY = "/gb/msm/mobile-app/user-product/v1/product/{itemId}/{channelId}/{userProductType}"
    const val CREDIT_OTP = "/gb/phoenix/v6/otp"
    const val COMMS_PREFERENCES = "/gb/example/mobile-app/my-account/v1/communication-preferences"
    const val VALIDATE_OTP = "/gb/phoenix/v6/validate-otp/{passcode}"
    const val WALLET = "/gb/exampleco/mobile-app/rewards/v1/wallet"
    const val PARTICIPATION = "/gb/example/mobile-app/rewards/v1/programs-participation"
    const val AUTO_ONBOARD = "/gb/exampleco/mobile-app/rewards/v1/auto-onboard"
    const val REDEEM = "/gb/exampleco/mobile-app/rewards/v2/redeem"
    /** Wrong codes a sent OTP takes before it is spent. */
    const val OTP_ATTEMPTS = 3
    private val random = SecureRandom()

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
        // Changing contact preferences: the parts the body holds (emailPreferences, pushPreferences)
        // replace the stored ones, the others stay; the answer is the whole stored group. A reply
        // seeded under `POST <path>` answers instead, and nothing is stored.
        backend.onWrite("POST", COMMS_PREFERENCES) { request, store ->
            store.findReply("POST", request.path, request.query)?.let {
                return@onWrite BackendStandIn.Reply(DocumentStore.statusOf(it), DocumentStore.bodyOf(it), DocumentStore.headersOf(it))
            }
            val parts = (request.json as? JsonObject)?.filterValues { it !is JsonNull }
                ?: return@onWrite BackendStandIn.Reply(400, JsonPrimitive("a preferences group is required"))
            BackendStandIn.Reply(200, store.merge(COMMS_PREFERENCES, JsonObject(parts)))
        }
        // Deleting a recent quote: the enquiry of that quote type leaves the quote history
        // (every stored history, whatever its query); 404 when no history holds it.
        backend.onWrite("DELETE", DELETE_QUOTE) { request, store ->
            val p = request.pathParameters
            val removed = store.keys().filter { it.substringBefore('?') == QUOTE_HISTORY }.count { key ->
                removeFrom(store, key, "quotes") { it["enquiryId"] == p["enquiryId"] && it["quoteType"] == p["quoteType"] }
            }
            BackendStandIn.Reply(if (removed > 0) 204 else 404)
        }
        // Deleting a policy: the product (item id, channel id, product type) leaves the active or
        // expired policies; 404 when neither holds it.
        backend.onWrite("DELETE", DELETE_POLICY) { request, store ->
            val p = request.pathParameters
            val matches = { it: Map<String, String?> ->
                it["itemId"] == p["itemId"] && it["channelId"] == p["channelId"] && it["productType"] == p["userProductType"]
            }
            val removed = listOf("activePolicies", "expiredPolicies").count { removeFrom(store, POLICIES, it, matches) }
            BackendStandIn.Reply(if (removed > 0) 204 else 404)
        }
        // Texting an MFA code: to the number given, else to the caller's Cognito phone number (the
        // bearer token's user); 400 SMS_OTP_MISSING_PHONE_NUMBER without either. The text sent
        // (number, 6-digit code, token id, wrong tries) is kept as the document of the path, where a
        // test or run reads the code as from the phone; the answer carries the token id only.
        backend.onWrite("POST", SEND_OTP) { request, store ->
            val given = ((request.json as? JsonObject)?.get("phoneNumber") as? JsonPrimitive)?.contentOrNull
            val number = given ?: caller(request)?.attributes?.get("phone_number")
                ?: return@onWrite otpError(400, "SMS_OTP_MISSING_PHONE_NUMBER", "No phone number")
            val tokenId = UUID.randomUUID().toString()
            val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
            store.put(SEND_OTP, JsonObject(mapOf("phoneNumber" to JsonPrimitive(number), "code" to JsonPrimitive(code),
                "tokenId" to JsonPrimitive(tokenId), "wrongTries" to JsonPrimitive(0))))
            BackendStandIn.Reply(200, JsonObject(mapOf("tokenId" to JsonPrimitive(tokenId))))
        }
        // Checking an MFA code against the text sent for its token id: a wrong code is 403
        // SMS_OTP_INVALID, the last allowed wrong one SMS_OTP_RETRIES_EXCEEDED, an unknown or spent
        // token SMS_OTP_EXPIRED. The right code makes the number the caller's verified Cognito phone
        // number and binds the JWK sent (kept with the number as the document of the path).
        backend.onWrite("POST", VERIFY_OTP) { request, store ->
            val body = request.json as? JsonObject
            val sent = store.get(SEND_OTP) as? JsonObject
            val tokenId = (body?.get("tokenId") as? JsonPrimitive)?.contentOrNull
            if (sent == null || tokenId != (sent["tokenId"] as JsonPrimitive).content) {
                return@onWrite otpError(403, "SMS_OTP_EXPIRED", "The code has expired")
            }
            if ((body?.get("otp") as? JsonPrimitive)?.contentOrNull != (sent["code"] as JsonPrimitive).content) {
                val wrongTries = (sent["wrongTries"] as JsonPrimitive).intOrNull!! + 1
                if (wrongTries >= OTP_ATTEMPTS) {
                    store.remove(SEND_OTP)
                    return@onWrite otpError(403, "SMS_OTP_RETRIES_EXCEEDED", "Too many attempts")
                }
                store.put(SEND_OTP, JsonObject(sent + ("wrongTries" to JsonPrimitive(wrongTries))))
                return@onWrite otpError(403, "SMS_OTP_INVALID", "The code is not valid")
            }
            store.remove(SEND_OTP)
            val number = sent["phoneNumber"] as JsonPrimitive
            caller(request)?.attributes?.putAll(mapOf("phone_number" to number.content, "phone_number_verified" to "true"))
            store.put(VERIFY_OTP, JsonObject(mapOf("phoneNumber" to number, "jwk" to (body?.get("jwk") ?: JsonNull))))
            BackendStandIn.Reply(200, JsonObject(mapOf("tokenId" to JsonPrimitive(tokenId), "message" to JsonPrimitive("verified"))))
        }
        // Texting the credit profile's verification code (the bureau's): one send less of those
        // left (`sendAttemptsLeft` of the path's document, 3 unless seeded; none left: 403); the new
        // 6-digit code is kept as the document of the path (`code`), where a test or run reads it
        // as from the phone. The seeded outcome of a right code (`/gb/phoenix/v6/validate-otp/{passcode}`:
        // the verified credit profile, or `NEGATIVE_OTP`) answers the new code only; an earlier
        // code then answers EXPIRED_OTP, any other code RETRY_OTP.
        backend.onWrite("POST", CREDIT_OTP) { _, store ->
            val sent = store.get(CREDIT_OTP) as? JsonObject ?: JsonObject(emptyMap())
            val left = (sent["sendAttemptsLeft"] as? JsonPrimitive)?.intOrNull ?: 3
            if (left <= 0) return@onWrite BackendStandIn.Reply(403)
            val verified = sent["verified"] ?: store.get(VALIDATE_OTP) ?: return@onWrite BackendStandIn.Reply(404)
            (sent["code"] as? JsonPrimitive)?.let { store.put(VALIDATE_OTP.replace("{passcode}", it.content), otpOutcome("EXPIRED_OTP")) }
            val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
            store.put(VALIDATE_OTP.replace("{passcode}", code), verified)
            store.put(VALIDATE_OTP, otpOutcome("RETRY_OTP"))
            store.put(CREDIT_OTP, JsonObject(mapOf("code" to JsonPrimitive(code), "sendAttemptsLeft" to JsonPrimitive(left - 1), "verified" to verified)))
            BackendStandIn.Reply(200, JsonObject(mapOf("sendAttemptsLeft" to JsonPrimitive(left - 1))))
        }
        // Joining the rewards club: the wallet's status and the club participation become ONBOARDED.
        backend.onWrite("POST", AUTO_ONBOARD) { _, store ->
            (store.get(WALLET) as? JsonObject)?.let { store.put(WALLET, JsonObject(it + ("status" to JsonPrimitive("ONBOARDED")))) }
            val participation = store.get(PARTICIPATION) as? JsonObject ?: JsonObject(emptyMap())
            store.put(PARTICIPATION, JsonObject(participation + ("sscStatus" to JsonPrimitive("ONBOARDED"))))
            BackendStandIn.Reply(200)
        }
        // Redeeming a reward or cashback voucher of the wallet (`rewards`, by `rewardId`): it turns
        // PROCESSING and its value moves from the redeemable sum (a CASHBACK voucher: from
        // `cashbackBalance`) to the processing sum; 404 when the wallet holds no such voucher.
        backend.onWrite("POST", REDEEM) { request, store ->
            val body = request.json as? JsonObject
            val id = (body?.get("rewardId") as? JsonPrimitive)?.contentOrNull
            val wallet = store.get(WALLET) as? JsonObject ?: return@onWrite BackendStandIn.Reply(404)
            val rewards = wallet["rewards"] as? JsonArray ?: JsonArray(emptyList())
            val voucher = rewards.firstOrNull { ((it as? JsonObject)?.get("id") as? JsonPrimitive)?.contentOrNull == id } as? JsonObject
                ?: return@onWrite BackendStandIn.Reply(404)
            val value = java.math.BigDecimal((voucher["value"] as JsonPrimitive).content)
            fun JsonObject.minus(key: String, amount: java.math.BigDecimal) =
                JsonObject(this + (key to JsonPrimitive(java.math.BigDecimal((this[key] as? JsonPrimitive)?.contentOrNull ?: "0") - amount)))
            var sums = (wallet["wallet"] as? JsonObject ?: JsonObject(emptyMap())).minus("processing", value.negate())
            var changed = JsonObject(wallet + ("rewards" to JsonArray(rewards.map { if (it === voucher) JsonObject(voucher + ("status" to JsonPrimitive("PROCESSING"))) else it })))
            if ((voucher["type"] as? JsonPrimitive)?.contentOrNull == "CASHBACK") changed = changed.minus("cashbackBalance", value)
            else sums = sums.minus("redeemable", value)
            store.put(WALLET, JsonObject(changed + ("wallet" to sums)))
            BackendStandIn.Reply(200)
        }
    }

    /** Removes the entries of the array [field] of document [key] that [match] (by their plain values); true if any went. */
    private fun removeFrom(store: DocumentStore, key: String, field: String, match: (Map<String, String?>) -> Boolean): Boolean {
        val document = store.get(key) as? JsonObject ?: return false
        val entries = document[field] as? JsonArray ?: return false
        val kept = entries.filterNot { entry ->
            match((entry as? JsonObject)?.mapValues { (it.value as? JsonPrimitive)?.contentOrNull } ?: emptyMap())
        }
        if (kept.size == entries.size) return false
        store.put(key, JsonObject(document + (field to JsonArray(kept))))
        return true
    }
    private fun otpOutcome(outcome: String) = JsonObject(mapOf("validateOtp" to JsonObject(mapOf("outcome" to JsonPrimitive(outcome)))))

    /** The Cognito stand-in user of the request's bearer access token (its `sub` claim). */
    private fun caller(request: BackendStandIn.Request): CognitoStandIn.User? {
        val token = request.headers["authorization"]?.removePrefix("Bearer ") ?: return null
        val claims = token.split('.').getOrNull(1) ?: return null
        val sub = JSONObject(String(java.util.Base64.getUrlDecoder().decode(claims))).optString("sub")
        return CognitoStandIn.userBySub(sub)
    }

    /** The verify service's error body: one error with [code]. */
    private fun otpError(status: Int, code: String, message: String) = BackendStandIn.Reply(status, JsonObject(mapOf(
        "timestamp" to JsonPrimitive(java.time.Instant.now().toString()), "httpStatus" to JsonPrimitive(status.toString()),
        "errors" to JsonArray(listOf(JsonObject(mapOf("error" to JsonObject(mapOf(
            "message" to JsonPrimitive(message), "code" to JsonPrimitive(code))))))),
        "message" to JsonPrimitive(message))))
}
