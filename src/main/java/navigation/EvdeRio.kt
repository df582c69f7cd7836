/*
 * Data-class destination holding only a url, so equal urls give equal instances.
 */
package navigation

data class EvdeRio(val url: String) : Screen()
