/*
 * Empty sealed root type; its subclasses must share this module and package.
 */
package app.signin

internal sealed class SealedSignInResult
