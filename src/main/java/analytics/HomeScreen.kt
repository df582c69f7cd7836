/*
 * ElementTextAlias singleton for the lowercase "homescreen" literal that HomeRoutes also
 * normalizes.
 */
package analytics

object HomeScreen : ElementTextAlias("homescreen")
