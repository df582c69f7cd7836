/*
 * Declares Defaults, an empty sealed class that cannot be instantiated directly.
 */
package app.core

sealed class Defaults
