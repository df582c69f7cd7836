package app.creditreport.base

/**
 * Sealed, so only the objects of this package (below) extend it, and nothing creates one directly.
 */
sealed class NonInstantiable

/**
 * Kotlin form of BackDestination.java (the Java copy calls the constructor's synthetic form, which
 * javac can't see). The only instance.
 */
object BackDestination : NonInstantiable()

/** Kotlin form of ForwardDestination.java. The only instance. */
object ForwardDestination : NonInstantiable()
