package app.creditreport.base

/**
 * Sealed with a private constructor, so nothing outside this file can create or subclass it.
 */
sealed class NonInstantiable private constructor()

/**
 * Kotlin form of BackDestination.java (the Java copy calls the constructor's synthetic form, which
 * javac can't see). The only instance.
 */
object BackDestination : NonInstantiable()

/** Kotlin form of ForwardDestination.java. The only instance. */
object ForwardDestination : NonInstantiable()
