/*
 * Declares the sealed base type that SessionController's sign-in methods return.
 */
package auth.session

sealed class AuthUtils
