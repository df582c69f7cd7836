/*
 * Declares an empty sealed base type; Kotlin allows subtypes only in this package and module.
 */
package app.signin

sealed class AuthAction
