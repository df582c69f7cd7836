/*
 * A Component keyed "errorNetwork", separate from the ErrorMessages.errorNetwork screen value.
 */
package analytics

object ErrorNetworkButton : Component("errorNetwork")
