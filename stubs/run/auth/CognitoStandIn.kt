/*
 * STAND-IN, not the real service: an in-memory AWS Cognito user pool for runs and tests under
 * Robolectric. It holds the users a run or test gives it and does the pool's work over them
 * (passwords, sign-up, confirmation and reset codes, attributes, refresh tokens); it never calls
 * Cognito. StandInAuthPlugin answers Amplify Auth from it; the app reaches that plugin through
 * stubs/run/com/amplifyframework/auth/cognito/AWSCognitoAuthPlugin.kt.
 *
 * For a test or run:
 *   CognitoStandIn.addUser("ann@example.com", "Passw0rd!", mapOf("phone_number" to "+447700900123"))
 *   CognitoStandIn.lastCode("ann@example.com")     // the code a reset/sign-up/attribute change "sent"
 *   CognitoStandIn.offline = true                  // every call fails as without a network
 *   CognitoStandIn.webUiAccounts["google"] = "ann@example.com" // who signs in on the hosted UI
 *   CognitoStandIn.expireSessions()                // refresh tokens issued so far stop working
 *   CognitoStandIn.clear()                         // back to an empty pool
 */
package stubs.auth

import android.util.Base64
import org.json.JSONObject
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit

object CognitoStandIn {

    /** One user of the pool. `attributes` holds Cognito's attribute names ("email", "phone_number", ...). */
    class User internal constructor(
        val sub: String,
        val username: String,
        password: String,
        val attributes: MutableMap<String, String>,
        confirmed: Boolean,
    ) {
        @Volatile var password: String = password
            internal set
        @Volatile var confirmed: Boolean = confirmed
            internal set
        /** Set by a run/test to make the next sign-in answer "password reset required". */
        @Volatile var passwordResetRequired: Boolean = false
        /** What sign-up passed as client metadata (the values meant for the pool's triggers). */
        val clientMetadata: MutableMap<String, String> = LinkedHashMap()
        /** Devices this user chose to remember (rememberDevice). */
        val rememberedDevices: MutableList<String> = ArrayList()
        internal val pendingCodes: MutableMap<String, PendingCode> = HashMap()
        val email: String? get() = attributes["email"]
    }

    /** A code the pool "sent" (by e-mail or SMS), kept so a test can read it like a mailbox. */
    data class SentCode(
        val username: String,
        val destination: String,
        val purpose: String,
        val code: String,
        val sentAtMillis: Long,
    )

    internal class PendingCode(val code: String, val expiresAtMillis: Long)

    internal class Tokens(val accessToken: String, val idToken: String, val refreshToken: String, val accessExpiresAtMillis: Long)

    private class RefreshGrant(val sub: String, val expiresAtMillis: Long)

    /** Purposes of the codes in [sentCodes]. */
    const val SIGN_UP = "sign-up"
    const val RESET_PASSWORD = "reset-password"
    const val VERIFY_ATTRIBUTE = "verify-attribute"

    private val users = LinkedHashMap<String, User>()
    private val refreshGrants = HashMap<String, RefreshGrant>()
    private val outbox = ArrayList<SentCode>()
    private val random = SecureRandom()

    /** While true, every call fails the way Amplify fails without a network (an AuthException caused by an IOException). */
    @Volatile var offline: Boolean = false

    /** The pool's pre-sign-up trigger confirms new users at once (the app never asks for a sign-up code). */
    @Volatile var autoConfirmSignUp: Boolean = true

    /** Unknown users get the same answers as known ones with a wrong password or code (Cognito's "prevent user existence errors"). */
    @Volatile var preventUserExistenceErrors: Boolean = true

    /** Passwords that the pool's compromised-credentials check rejects. */
    val compromisedPasswords: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())

    /**
     * The account each hosted-UI sign-in ends with, by Amplify's provider key (AuthProvider.google()
     * is "google"; also "facebook", "apple", "amazon" or a custom key; "Cognito" for signInWithWebUI
     * without a provider): an e-mail address. No entry: the user closes the hosted UI
     * (UserCancelledException).
     */
    val webUiAccounts: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap())

    /** Every hosted-UI sign-in the app started: provider key and the activity that started it. */
    val webUiLaunches: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(ArrayList())

    @Volatile var accessTokenLifetimeSeconds: Long = TimeUnit.HOURS.toSeconds(1)
    @Volatile var refreshTokenLifetimeSeconds: Long = TimeUnit.DAYS.toSeconds(30)
    @Volatile var codeLifetimeSeconds: Long = TimeUnit.HOURS.toSeconds(1)
    /** Password-reset codes one user may request within an hour before LimitExceeded. */
    @Volatile var resetCodesPerHour: Int = 5

    /** Issuer and client id written into the tokens; StandInAuthPlugin sets them from the Amplify configuration. */
    @Volatile var issuer: String = "https://cognito-idp.eu-west-2.amazonaws.com/eu-west-2_StandIn"
    @Volatile var clientId: String = "stand-in-client"

    /** The time the pool goes by; a test may move it to let codes and tokens run out. */
    @Volatile var clock: () -> Long = System::currentTimeMillis

    val sentCodes: List<SentCode> get() = synchronized(this) { ArrayList(outbox) }

    @Synchronized
    fun addUser(
        email: String,
        password: String,
        attributes: Map<String, String> = emptyMap(),
        confirmed: Boolean = true,
        username: String = UUID.randomUUID().toString(),
    ): User {
        check(find(username) == null && find(email) == null) { "The pool already holds $username / $email" }
        val attrs = LinkedHashMap<String, String>()
        attrs["email"] = email
        attrs["email_verified"] = confirmed.toString()
        attrs.putAll(attributes)
        val user = User(UUID.randomUUID().toString(), username, password, attrs, confirmed)
        attrs["sub"] = user.sub
        users[user.sub] = user
        return user
    }

    /** The user signing in with [login]: the username or the e-mail address (an alias), e-mail case-insensitive. */
    @Synchronized
    fun find(login: String): User? =
        users.values.firstOrNull { it.username == login }
            ?: users.values.firstOrNull { it.email?.equals(login, ignoreCase = true) == true }

    @Synchronized
    fun userBySub(sub: String): User? = users[sub]

    val allUsers: List<User> get() = synchronized(this) { ArrayList(users.values) }

    /** The newest code sent for [login] (username or e-mail), or null. */
    @Synchronized
    fun lastCode(login: String, purpose: String? = null): String? {
        val user = find(login)
        return outbox.lastOrNull {
            (it.username == user?.username || it.destination.equals(login, ignoreCase = true)) &&
                (purpose == null || it.purpose == purpose)
        }?.code
    }

    /** Refresh tokens issued so far stop working, as when they run out: the next refresh gives SessionExpired. */
    @Synchronized
    fun expireSessions() {
        refreshGrants.clear()
    }

    @Synchronized
    fun clear() {
        users.clear()
        refreshGrants.clear()
        outbox.clear()
        compromisedPasswords.clear()
        webUiAccounts.clear()
        webUiLaunches.clear()
        offline = false
        autoConfirmSignUp = true
        preventUserExistenceErrors = true
        clock = System::currentTimeMillis
    }

    // ---- the pool's work, for StandInAuthPlugin ----

    /** Cognito's default password policy, then the compromised-credentials check; null when the password passes. */
    internal fun passwordProblem(password: String): String? {
        val missing = ArrayList<String>()
        if (password.length < 8) missing += "Password not long enough"
        if (password.none { it.isLowerCase() }) missing += "Password must have lowercase characters"
        if (password.none { it.isUpperCase() }) missing += "Password must have uppercase characters"
        if (password.none { it.isDigit() }) missing += "Password must have numeric characters"
        if (password.all { it.isLetterOrDigit() }) missing += "Password must have symbol characters"
        if (missing.isNotEmpty()) return "Password did not conform with policy: " + missing.first()
        if (password in compromisedPasswords) return COMPROMISED_PASSWORD
        return null
    }

    @Synchronized
    internal fun createUser(username: String, password: String, attributes: Map<String, String>, metadata: Map<String, String>): User {
        val attrs = LinkedHashMap(attributes)
        attrs.putIfAbsent("email_verified", "false")
        val user = User(UUID.randomUUID().toString(), username, password, attrs, autoConfirmSignUp)
        attrs["sub"] = user.sub
        user.clientMetadata.putAll(metadata)
        users[user.sub] = user
        return user
    }

    @Synchronized
    internal fun deleteUser(user: User) {
        users.remove(user.sub)
        refreshGrants.values.removeAll { it.sub == user.sub }
    }

    /** Makes a code for [purpose], keeps it on the user and in the outbox; returns the destination it "went" to. */
    @Synchronized
    internal fun sendCode(user: User, purpose: String, destination: String): String {
        val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
        val now = clock()
        user.pendingCodes[purpose] = PendingCode(code, now + TimeUnit.SECONDS.toMillis(codeLifetimeSeconds))
        outbox += SentCode(user.username, destination, purpose, code, now)
        return destination
    }

    @Synchronized
    internal fun codesSentWithinHour(user: User, purpose: String): Int {
        val since = clock() - TimeUnit.HOURS.toMillis(1)
        return outbox.count { it.username == user.username && it.purpose == purpose && it.sentAtMillis >= since }
    }

    /** null when [code] is the pending code for [purpose]; else "mismatch" or "expired". The code is used up on success. */
    @Synchronized
    internal fun useCode(user: User, purpose: String, code: String): String? {
        val pending = user.pendingCodes[purpose] ?: return CODE_MISMATCH
        if (pending.code != code.trim()) return CODE_MISMATCH
        if (clock() > pending.expiresAtMillis) return CODE_EXPIRED
        user.pendingCodes.remove(purpose)
        return null
    }

    @Synchronized
    internal fun issueTokens(user: User): Tokens {
        val refresh = "stand-in-refresh." + UUID.randomUUID()
        refreshGrants[refresh] = RefreshGrant(user.sub, clock() + TimeUnit.SECONDS.toMillis(refreshTokenLifetimeSeconds))
        return mintTokens(user, refresh)
    }

    /** New access and id tokens for a refresh token the pool still honours, or null when it is expired, revoked or its user gone. */
    @Synchronized
    internal fun refresh(refreshToken: String): Tokens? {
        val grant = refreshGrants[refreshToken] ?: return null
        if (clock() > grant.expiresAtMillis) {
            refreshGrants.remove(refreshToken)
            return null
        }
        val user = users[grant.sub] ?: return null
        return mintTokens(user, refreshToken)
    }

    @Synchronized
    internal fun revoke(refreshToken: String) {
        refreshGrants.remove(refreshToken)
    }

    @Synchronized
    internal fun revokeAll(sub: String) {
        refreshGrants.values.removeAll { it.sub == sub }
    }

    /** Whether [refreshToken] still stands for [sub] (not revoked, not expired). */
    @Synchronized
    internal fun honours(refreshToken: String, sub: String): Boolean {
        val grant = refreshGrants[refreshToken] ?: return false
        return grant.sub == sub && clock() <= grant.expiresAtMillis && users.containsKey(sub)
    }

    /** JWT-shaped tokens (unsigned, alg "none") with Cognito's claims, so a backend stand-in can read who calls. */
    private fun mintTokens(user: User, refresh: String): Tokens {
        val now = clock()
        val iat = now / 1000
        val exp = iat + accessTokenLifetimeSeconds
        val access = JSONObject()
            .put("sub", user.sub).put("token_use", "access").put("scope", "aws.cognito.signin.user.admin")
            .put("iss", issuer).put("client_id", clientId).put("username", user.username)
            .put("auth_time", iat).put("iat", iat).put("exp", exp).put("jti", UUID.randomUUID().toString())
        val id = JSONObject()
            .put("sub", user.sub).put("token_use", "id").put("aud", clientId).put("iss", issuer)
            .put("cognito:username", user.username).put("auth_time", iat).put("iat", iat).put("exp", exp)
        user.attributes.forEach { (k, v) -> if (k != "sub") id.put(k, v) }
        return Tokens(jwt(access), jwt(id), refresh, exp * 1000)
    }

    private fun jwt(claims: JSONObject): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val header = Base64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray(), flags)
        val body = Base64.encodeToString(claims.toString().toByteArray(), flags)
        return "$header.$body."
    }

    /** "a***@e***" as Cognito masks a destination. */
    internal fun mask(destination: String): String {
        val at = destination.indexOf('@')
        return if (at > 0) {
            destination.first() + "***@" + destination[at + 1] + "***"
        } else {
            "+" + "*".repeat((destination.length - 5).coerceAtLeast(1)) + destination.takeLast(4)
        }
    }

    internal const val COMPROMISED_PASSWORD = "Provided password cannot be used for security reasons."
    internal const val CODE_MISMATCH = "mismatch"
    internal const val CODE_EXPIRED = "expired"
}
