/*
 * Declares an empty sealed base type, which can never be instantiated directly.
 */
package registration

sealed class NonInstantiableBase
