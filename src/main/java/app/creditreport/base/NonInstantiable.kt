package app.creditreport.base

/**
 * Sealed with a private constructor, so nothing outside this file can create or subclass it.
 */
sealed class NonInstantiable private constructor()
