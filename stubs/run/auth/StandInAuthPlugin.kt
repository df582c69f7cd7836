/*
 * STAND-IN, not the real service: an Amplify Auth plugin that answers Amplify.Auth calls from the
 * in-memory pool CognitoStandIn instead of AWS Cognito. No network call is made.
 *
 * The session of this device (tokens of the signed-in user) is kept in the app's own
 * SharedPreferences ("stubs_cognito_device"), so it survives activity restarts in one run and a
 * new Robolectric test starts signed out, like a fresh install. Callbacks are answered at once, on
 * the calling thread.
 *
 * It registers under the real plugin's key ("awsCognitoAuthPlugin"), so the "auth" section of the
 * app's amplifyconfiguration.json reaches it (pool id, region and app client id go into the tokens).
 * The app's own start (app/signin/AmplifyBootstrap.kt) builds `AWSCognitoAuthPlugin()`; on the test
 * class path that name is this stand-in (stubs/run/com/amplifyframework/auth/cognito/AWSCognitoAuthPlugin.kt).
 * A test that does not go through the app's start can register it itself:
 *   Amplify.addPlugin(StandInAuthPlugin()); Amplify.configure(AmplifyConfiguration.fromJson(json), context)
 */
package stubs.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.exceptions.service.CodeDeliveryFailureException
import com.amplifyframework.auth.cognito.exceptions.service.CodeExpiredException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidParameterException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.LimitExceededException
import com.amplifyframework.auth.cognito.exceptions.service.PasswordResetRequiredException
import com.amplifyframework.auth.cognito.exceptions.service.RevokeTokenException
import com.amplifyframework.auth.cognito.exceptions.service.UserCancelledException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.exceptions.ConfigurationException
import com.amplifyframework.auth.exceptions.InvalidStateException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.exceptions.SessionExpiredException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.exceptions.UnknownException
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions
import com.amplifyframework.auth.options.AuthConfirmSignInOptions
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions
import com.amplifyframework.auth.options.AuthResetPasswordOptions
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import org.json.JSONObject
import java.net.UnknownHostException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.InvalidPasswordException as ServiceInvalidPassword

/**
 * Each Amplify Auth call is answered from the in-memory CognitoStandIn pool, and most calls run
 * inside answer(), which first reports an offline pool and otherwise passes any AuthException
 * thrown in the block to onError. The signed-in user lives only in SharedPreferences: signedIn
 * stores tokens the pool issues, storedSession reads them back, and forget clears them at sign-out
 * or deletion. currentUser is the shared gate for calls that need a user; it refreshes tokens
 * through the pool once the stored access expiry time is reached. configure must run before any
 * call that touches prefs, because prefs needs the application context it saves.
 */
open class StandInAuthPlugin : AuthPlugin<CognitoStandIn>() {

    private val pool = CognitoStandIn
    @Volatile private var context: Context? = null

    override fun getPluginKey(): String = PLUGIN_KEY

    override fun getVersion(): String = "2.21.1-stand-in"

    override fun getEscapeHatch(): CognitoStandIn = pool

    /**
     * Only CognitoUserPool.Default is read here, so an identity pool or other auth settings in the
     * same JSON have no effect, whereas the library plugin configures identity and credentials
     * from them too.
     */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {
        this.context = context.applicationContext
        val userPool = pluginConfiguration?.optJSONObject("CognitoUserPool")?.optJSONObject("Default") ?: return
        val region = userPool.optString("Region")
        val poolId = userPool.optString("PoolId")
        if (region.isNotEmpty() && poolId.isNotEmpty()) pool.issuer = "https://cognito-idp.$region.amazonaws.com/$poolId"
        userPool.optString("AppClientId").takeIf { it.isNotEmpty() }?.let { pool.clientId = it }
    }

    // ---- this device's session ----

    private class DeviceSession(val sub: String, val username: String, val tokens: AWSCognitoUserPoolTokens, val accessExpiresAt: Long)

    private val prefs: SharedPreferences
        get() = checkNotNull(context) { "StandInAuthPlugin is not configured; call Amplify.configure first" }
            .getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE)

    private fun storedSession(): DeviceSession? {
        val p = prefs
        val sub = p.getString("sub", null) ?: return null
        return DeviceSession(
            sub,
            p.getString("username", "")!!,
            AWSCognitoUserPoolTokens(p.getString("access", null), p.getString("id", null), p.getString("refresh", null)),
            p.getLong("accessExpiresAt", 0L),
        )
    }

    private fun store(user: CognitoStandIn.User, tokens: CognitoStandIn.Tokens) {
        prefs.edit()
            .putString("sub", user.sub).putString("username", user.username)
            .putString("access", tokens.accessToken).putString("id", tokens.idToken).putString("refresh", tokens.refreshToken)
            .putLong("accessExpiresAt", tokens.accessExpiresAtMillis)
            .commit()
    }

    private fun forget() {
        prefs.edit().clear().commit()
    }

    /** The signed-in user with valid tokens, refreshing them as Amplify does; throws the AuthException a caller gets. */
    private fun currentUser(forceRefresh: Boolean = false): Pair<CognitoStandIn.User, DeviceSession> {
        var session = storedSession() ?: throw SignedOutException()
        // Unexpired tokens are also checked against the pool, so a revocation made elsewhere fails
        // here at once; the library hands back stored tokens until they expire without asking
        // Cognito.
        if (forceRefresh || pool.clock() >= session.accessExpiresAt) {
            if (pool.offline) throw UnknownException("Fetch auth session failed.", networkFailure())
            val fresh = pool.refresh(session.tokens.refreshToken ?: "") ?: throw SessionExpiredException()
            val user = pool.userBySub(session.sub) ?: throw SessionExpiredException()
            store(user, fresh)
            session = storedSession()!!
        } else if (!pool.honours(session.tokens.refreshToken ?: "", session.sub)) {
            // Revoked (signed out elsewhere, user deleted) or expired: the pool no longer takes the tokens.
            throw NotAuthorizedException("Access Token has been revoked", "Sign in again.", null)
        }
        val user = pool.userBySub(session.sub) ?: throw NotAuthorizedException("User does not exist.", "Sign in again.", null)
        return user to session
    }

    private fun networkFailure() = UnknownHostException("Unable to resolve host \"cognito-idp\": no network (CognitoStandIn.offline)")

    private fun offlineError(what: String) = UnknownException("$what failed.", networkFailure())

    private inline fun answer(onError: Consumer<AuthException>, what: String, block: () -> Unit) {
        if (pool.offline) {
            onError.accept(offlineError(what))
            return
        }
        try {
            block()
        } catch (e: AuthException) {
            onError.accept(e)
        }
    }

    private fun notAuthorized() = NotAuthorizedException("Incorrect username or password.", "Check the username and password.", null)

    private fun invalidPassword(problem: String) =
        InvalidPasswordException(ServiceInvalidPassword { message = problem })

    private fun deliveryTo(user: CognitoStandIn.User, purpose: String, attribute: String = "email"): AuthCodeDeliveryDetails {
        val destination = user.attributes[attribute] ?: throw CodeDeliveryFailureException()
        pool.sendCode(user, purpose, destination)
        val medium = if (attribute == "phone_number") AuthCodeDeliveryDetails.DeliveryMedium.SMS else AuthCodeDeliveryDetails.DeliveryMedium.EMAIL
        return AuthCodeDeliveryDetails(pool.mask(destination), medium, attribute)
    }

    private fun signedIn(user: CognitoStandIn.User): AuthSignInResult {
        store(user, pool.issueTokens(user))
        return AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null, null, null))
    }

    // ---- sign-up ----

    override fun signUp(
        username: String,
        password: String,
        options: AuthSignUpOptions,
        onSuccess: Consumer<AuthSignUpResult>,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Sign up") {
        val attributes = options.userAttributes.associate { it.key.keyString to it.value }
        val metadata = (options as? AWSCognitoAuthSignUpOptions)?.clientMetadata.orEmpty()
        if (pool.find(username) != null) throw UsernameExistsException(null)
        attributes["email"]?.let { email -> if (pool.find(email) != null) throw UsernameExistsException(null) }
        pool.passwordProblem(password)?.let { throw invalidPassword(it) }
        val user = pool.createUser(username, password, attributes, metadata)
        if (user.confirmed) {
            onSuccess.accept(AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), user.sub))
        } else {
            val delivery = deliveryTo(user, CognitoStandIn.SIGN_UP)
            onSuccess.accept(AuthSignUpResult(false, AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), delivery), user.sub))
        }
    }

    override fun confirmSignUp(
        username: String,
        confirmationCode: String,
        options: AuthConfirmSignUpOptions,
        onSuccess: Consumer<AuthSignUpResult>,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Confirm sign up") {
        val user = pool.find(username) ?: throw UserNotFoundException(null)
        if (!user.confirmed) {
            when (pool.useCode(user, CognitoStandIn.SIGN_UP, confirmationCode)) {
                CognitoStandIn.CODE_MISMATCH -> throw CodeMismatchException(null)
                CognitoStandIn.CODE_EXPIRED -> throw CodeExpiredException(null)
            }
            user.confirmed = true
            user.attributes["email_verified"] = "true"
        }
        onSuccess.accept(AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), user.sub))
    }

    override fun confirmSignUp(
        username: String,
        confirmationCode: String,
        onSuccess: Consumer<AuthSignUpResult>,
        onError: Consumer<AuthException>,
    ) = confirmSignUp(username, confirmationCode, AuthConfirmSignUpOptions.defaults(), onSuccess, onError)

    override fun resendSignUpCode(
        username: String,
        options: AuthResendSignUpCodeOptions,
        onSuccess: Consumer<AuthCodeDeliveryDetails>,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Resend sign up code") {
        val user = pool.find(username) ?: throw UserNotFoundException(null)
        if (user.confirmed) throw InvalidParameterException("User is already confirmed.", null)
        onSuccess.accept(deliveryTo(user, CognitoStandIn.SIGN_UP))
    }

    override fun resendSignUpCode(
        username: String,
        onSuccess: Consumer<AuthCodeDeliveryDetails>,
        onError: Consumer<AuthException>,
    ) = resendSignUpCode(username, AuthResendSignUpCodeOptions.defaults(), onSuccess, onError)

    // ---- sign-in ----

    override fun signIn(
        username: String?,
        password: String?,
        options: AuthSignInOptions,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Sign in") {
        // The options argument is never read, so an auth flow type or client metadata passed
        // through AWSCognitoAuthSignInOptions changes nothing here, unlike the library plugin,
        // which uses them.
        if (storedSession() != null) throw SignedInException()
        val user = username?.let { pool.find(it) }
        if (user == null || user.password != password) throw notAuthorized()
        if (password != null && password in pool.compromisedPasswords) throw PasswordResetRequiredException(null)
        if (user.passwordResetRequired) throw PasswordResetRequiredException(null)
        if (!user.confirmed) throw UserNotConfirmedException(null)
        onSuccess.accept(signedIn(user))
    }

    override fun signIn(
        username: String?,
        password: String?,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = signIn(username, password, AuthSignInOptions.defaults(), onSuccess, onError)

    /** This pool asks for no challenge (no MFA, no new-password step), so no sign-in ever waits for a confirmation. */
    override fun confirmSignIn(
        challengeResponse: String,
        options: AuthConfirmSignInOptions,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = onError.accept(InvalidStateException("There is no sign-in waiting for a confirmation.", "Call signIn first.", null))

    override fun confirmSignIn(
        challengeResponse: String,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = confirmSignIn(challengeResponse, AuthConfirmSignInOptions.defaults(), onSuccess, onError)

    // ---- hosted UI ----

    private fun webUiSignIn(providerKey: String, activity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        answer(onError, "Sign in with web UI") {
            // Each launch is recorded for tests to inspect, before any check can fail; the
            // AuthWebUISignInOptions overloads drop their options, so scopes or a browser package
            // chosen there have no effect here.
            pool.webUiLaunches += providerKey to activity.javaClass.name
            if (storedSession() != null) throw SignedInException()
            val email = pool.webUiAccounts[providerKey]
                ?: throw UserCancelledException("The user cancelled the sign-in attempt, so it did not complete.", "To recover: catch this error, and show the sign-in screen again.")
            val user = if (providerKey == COGNITO_WEB_UI) {
                pool.find(email) ?: throw notAuthorized()
            } else {
                // A federated sign-in makes the pool user on first use, linked to the provider.
                pool.find(email) ?: pool.createUser(
                    providerKey.replaceFirstChar { it.uppercase() } + "_" + java.util.UUID.randomUUID().toString().replace("-", "").take(21),
                    java.util.UUID.randomUUID().toString(),
                    mapOf("email" to email, "email_verified" to "true", "identities" to """[{"providerName":"${providerKey.replaceFirstChar { it.uppercase() }}"}]"""),
                    emptyMap(),
                ).also { it.confirmed = true }
            }
            if (!user.confirmed) throw UserNotConfirmedException(null)
            onSuccess.accept(signedIn(user))
        }

    override fun signInWithSocialWebUI(
        provider: AuthProvider,
        callingActivity: Activity,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = webUiSignIn(provider.providerKey, callingActivity, onSuccess, onError)

    override fun signInWithSocialWebUI(
        provider: AuthProvider,
        callingActivity: Activity,
        options: AuthWebUISignInOptions,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = webUiSignIn(provider.providerKey, callingActivity, onSuccess, onError)

    override fun signInWithWebUI(
        callingActivity: Activity,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = webUiSignIn(COGNITO_WEB_UI, callingActivity, onSuccess, onError)

    override fun signInWithWebUI(
        callingActivity: Activity,
        options: AuthWebUISignInOptions,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = webUiSignIn(COGNITO_WEB_UI, callingActivity, onSuccess, onError)

    /**
     * The stand-in finishes a hosted-UI sign-in inside signInWith(Social)WebUI, without a browser,
     * so no sign-in waits for a redirect: a redirect intent has nothing left to complete.
     */
    override fun handleWebUISignInResponse(intent: Intent?) = Unit

    // ---- session ----

    override fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        fetchAuthSession(AuthFetchSessionOptions.defaults(), onSuccess, onError)

    override fun fetchAuthSession(
        options: AuthFetchSessionOptions,
        onSuccess: Consumer<AuthSession>,
        onError: Consumer<AuthException>,
    ) {
        // Identity id and AWS credentials fail with this error for every signed-in session, even
        // when the configuration names an identity pool, where the library would fetch both.
        val noIdentityPool = ConfigurationException(
            "Could not fetch identity Id, AWS Cognito Identity Pool is not configured",
            "Follow the steps to configure AWS Cognito Identity Pool and try again.",
            null,
        )
        if (storedSession() == null) {
            val signedOut = SignedOutException()
            onSuccess.accept(
                CognitoResults.session(false, AuthSessionResult.failure(signedOut), AuthSessionResult.failure(signedOut),
                    AuthSessionResult.failure(signedOut), AuthSessionResult.failure(signedOut)),
            )
            return
        }
        val session = try {
            val (user, device) = currentUser(options.forceRefresh)
            CognitoResults.session(true, AuthSessionResult.failure(noIdentityPool), AuthSessionResult.failure(noIdentityPool),
                AuthSessionResult.success(user.sub), AuthSessionResult.success(device.tokens))
        } catch (e: AuthException) {
            CognitoResults.session(true, AuthSessionResult.failure(noIdentityPool), AuthSessionResult.failure(noIdentityPool),
                AuthSessionResult.failure(e), AuthSessionResult.failure(e))
        }
        onSuccess.accept(session)
    }

    override fun getCurrentUser(onSuccess: Consumer<AuthUser>, onError: Consumer<AuthException>) {
        val session = storedSession()
        if (session == null) onError.accept(SignedOutException()) else onSuccess.accept(AuthUser(session.sub, session.username))
    }

    // ---- devices ----

    override fun rememberDevice(onSuccess: Action, onError: Consumer<AuthException>) = answer(onError, "Remember device") {
        val (user, _) = currentUser()
        // Every device shares the fixed DEVICE_ID here, whereas the library remembers the device
        // under the device key Cognito assigned to it.
        if (DEVICE_ID !in user.rememberedDevices) user.rememberedDevices += DEVICE_ID
        onSuccess.call()
    }

    override fun forgetDevice(onSuccess: Action, onError: Consumer<AuthException>) =
        forgetDevice(AuthDevice.fromId(DEVICE_ID), onSuccess, onError)

    override fun forgetDevice(device: AuthDevice, onSuccess: Action, onError: Consumer<AuthException>) = answer(onError, "Forget device") {
        val (user, _) = currentUser()
        user.rememberedDevices.remove(device.id)
        onSuccess.call()
    }

    override fun fetchDevices(onSuccess: Consumer<List<AuthDevice>>, onError: Consumer<AuthException>) = answer(onError, "Fetch devices") {
        val (user, _) = currentUser()
        onSuccess.accept(user.rememberedDevices.map { AuthDevice.fromId(it) })
    }

    // ---- passwords ----

    override fun resetPassword(
        username: String,
        options: AuthResetPasswordOptions,
        onSuccess: Consumer<AuthResetPasswordResult>,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Reset password") {
        val user = pool.find(username)
        val delivery = if (user == null) {
            if (!pool.preventUserExistenceErrors) throw UserNotFoundException(null)
            // As Cognito does for an unknown user: the same answer, but no code exists.
            AuthCodeDeliveryDetails(pool.mask(username), AuthCodeDeliveryDetails.DeliveryMedium.EMAIL, "email")
        } else {
            if (pool.codesSentWithinHour(user, CognitoStandIn.RESET_PASSWORD) >= pool.resetCodesPerHour) throw LimitExceededException(null)
            deliveryTo(user, CognitoStandIn.RESET_PASSWORD)
        }
        onSuccess.accept(
            AuthResetPasswordResult(false, AuthNextResetPasswordStep(AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, emptyMap(), delivery)),
        )
    }

    override fun resetPassword(
        username: String,
        onSuccess: Consumer<AuthResetPasswordResult>,
        onError: Consumer<AuthException>,
    ) = resetPassword(username, AuthResetPasswordOptions.defaults(), onSuccess, onError)

    override fun confirmResetPassword(
        username: String,
        newPassword: String,
        confirmationCode: String,
        options: AuthConfirmResetPasswordOptions,
        onSuccess: Action,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Confirm reset password") {
        val user = pool.find(username)
            ?: throw if (pool.preventUserExistenceErrors) CodeMismatchException(null) else UserNotFoundException(null)
        pool.passwordProblem(newPassword)?.let { throw invalidPassword(it) }
        when (pool.useCode(user, CognitoStandIn.RESET_PASSWORD, confirmationCode)) {
            CognitoStandIn.CODE_MISMATCH -> throw CodeMismatchException(null)
            CognitoStandIn.CODE_EXPIRED -> throw CodeExpiredException(null)
        }
        user.password = newPassword
        user.passwordResetRequired = false
        // Confirming a reset through the e-mailed code also confirms the user and the address.
        user.confirmed = true
        user.attributes["email_verified"] = "true"
        onSuccess.call()
    }

    override fun confirmResetPassword(
        username: String,
        newPassword: String,
        confirmationCode: String,
        onSuccess: Action,
        onError: Consumer<AuthException>,
    ) = confirmResetPassword(username, newPassword, confirmationCode, AuthConfirmResetPasswordOptions.defaults(), onSuccess, onError)

    override fun updatePassword(oldPassword: String, newPassword: String, onSuccess: Action, onError: Consumer<AuthException>) =
        answer(onError, "Update password") {
            val (user, _) = currentUser()
            if (user.password != oldPassword) throw notAuthorized()
            pool.passwordProblem(newPassword)?.let { throw invalidPassword(it) }
            user.password = newPassword
            onSuccess.call()
        }

    // ---- user attributes ----

    override fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) =
        answer(onError, "Fetch user attributes") {
            val (user, _) = currentUser()
            onSuccess.accept(user.attributes.map { (k, v) -> AuthUserAttribute(AuthUserAttributeKey.custom(k), v) })
        }

    /** Sets one attribute; a new e-mail address or phone number is unverified until its code comes back. */
    private fun update(user: CognitoStandIn.User, attribute: AuthUserAttribute): AuthUpdateAttributeResult {
        val key = attribute.key.keyString
        if (key == "sub" || key.endsWith("_verified")) throw InvalidParameterException("Cannot modify an non-mutable attribute: $key", null)
        val changed = user.attributes[key] != attribute.value
        user.attributes[key] = attribute.value
        if (changed && (key == "email" || key == "phone_number")) {
            user.attributes["${key}_verified"] = "false"
            val delivery = deliveryTo(user, CognitoStandIn.VERIFY_ATTRIBUTE + ":" + key, key)
            return AuthUpdateAttributeResult(true, AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.CONFIRM_ATTRIBUTE_WITH_CODE, emptyMap(), delivery))
        }
        return AuthUpdateAttributeResult(true, AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.DONE, emptyMap(), null))
    }

    override fun updateUserAttribute(
        attribute: AuthUserAttribute,
        options: AuthUpdateUserAttributeOptions,
        onSuccess: Consumer<AuthUpdateAttributeResult>,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Update user attribute") {
        val (user, _) = currentUser()
        onSuccess.accept(update(user, attribute))
    }

    override fun updateUserAttribute(
        attribute: AuthUserAttribute,
        onSuccess: Consumer<AuthUpdateAttributeResult>,
        onError: Consumer<AuthException>,
    ) = updateUserAttribute(attribute, AuthUpdateUserAttributeOptions.defaults(), onSuccess, onError)

    override fun updateUserAttributes(
        attributes: List<AuthUserAttribute>,
        options: AuthUpdateUserAttributesOptions,
        onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Update user attributes") {
        val (user, _) = currentUser()
        onSuccess.accept(attributes.associate { it.key to update(user, it) })
    }

    override fun updateUserAttributes(
        attributes: List<AuthUserAttribute>,
        onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>,
        onError: Consumer<AuthException>,
    ) = updateUserAttributes(attributes, AuthUpdateUserAttributesOptions.defaults(), onSuccess, onError)

    override fun resendUserAttributeConfirmationCode(
        attributeKey: AuthUserAttributeKey,
        options: AuthResendUserAttributeConfirmationCodeOptions,
        onSuccess: Consumer<AuthCodeDeliveryDetails>,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Resend user attribute confirmation code") {
        val (user, _) = currentUser()
        val key = attributeKey.keyString
        onSuccess.accept(deliveryTo(user, CognitoStandIn.VERIFY_ATTRIBUTE + ":" + key, key))
    }

    override fun resendUserAttributeConfirmationCode(
        attributeKey: AuthUserAttributeKey,
        onSuccess: Consumer<AuthCodeDeliveryDetails>,
        onError: Consumer<AuthException>,
    ) = resendUserAttributeConfirmationCode(attributeKey, AuthResendUserAttributeConfirmationCodeOptions.defaults(), onSuccess, onError)

    override fun confirmUserAttribute(
        attributeKey: AuthUserAttributeKey,
        confirmationCode: String,
        onSuccess: Action,
        onError: Consumer<AuthException>,
    ) = answer(onError, "Confirm user attribute") {
        val (user, _) = currentUser()
        val key = attributeKey.keyString
        when (pool.useCode(user, CognitoStandIn.VERIFY_ATTRIBUTE + ":" + key, confirmationCode)) {
            CognitoStandIn.CODE_MISMATCH -> throw CodeMismatchException(null)
            CognitoStandIn.CODE_EXPIRED -> throw CodeExpiredException(null)
        }
        user.attributes["${key}_verified"] = "true"
        onSuccess.call()
    }

    // ---- sign-out, delete ----

    override fun signOut(onComplete: Consumer<AuthSignOutResult>) = signOut(AuthSignOutOptions.builder().build(), onComplete)

    override fun signOut(options: AuthSignOutOptions, onComplete: Consumer<AuthSignOutResult>) {
        val session = storedSession()
        // The device forgets the user in every case; revoking the token needs the pool.
        forget()
        val refresh = session?.tokens?.refreshToken
        if (session == null || refresh == null) {
            onComplete.accept(AWSCognitoAuthSignOutResult.CompleteSignOut)
            return
        }
        if (pool.offline) {
            onComplete.accept(
                CognitoResults.tokenNotRevoked(refresh, RevokeTokenException(networkFailure())),
            )
            return
        }
        if (options.isGlobalSignOut) pool.revokeAll(session.sub) else pool.revoke(refresh)
        onComplete.accept(AWSCognitoAuthSignOutResult.CompleteSignOut)
    }

    override fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) = answer(onError, "Delete user") {
        val (user, _) = currentUser()
        pool.deleteUser(user)
        forget()
        onSuccess.call()
    }

    companion object {
        const val PLUGIN_KEY = "awsCognitoAuthPlugin"
        /** The provider key of signInWithWebUI without a provider (the pool's own hosted sign-in page). */
        const val COGNITO_WEB_UI = "Cognito"
        private const val DEVICE_PREFS = "stubs_cognito_device"
        private const val DEVICE_ID = "stand-in-device"
    }
}
