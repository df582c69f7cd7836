/*
 * Declares a sealed class with no members that cannot be instantiated directly.
 */
package app.signin

sealed class NonInstantiable
