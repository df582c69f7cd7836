/*
 * Two singleton data objects, so a when over LoginAction can be exhaustive without an else.
 */
package app.signin

sealed class LoginAction {
    data object RetryLogin : LoginAction()
    data object ForgotPassword : LoginAction()
}
