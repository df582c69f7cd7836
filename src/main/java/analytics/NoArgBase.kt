/*
 * Sealed root with no parameters or members; its subclasses must share its package and module.
 */
package analytics

sealed class NoArgBase
