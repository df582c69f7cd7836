package app.signin

/** Events of the Sign In flow.
 */
sealed class SignInEvent {
    /**
     * Events without data are data objects, so each use is the same instance.
     */
    data object SocialSignInRequested : SignInEvent()
    data object SubmitEmailEvent : SignInEvent()
}
