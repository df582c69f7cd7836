/*
 * Declares a serializable singleton object that has no properties.
 */
package app.cashback

import kotlinx.serialization.Serializable

@Serializable object CashbackRetailerDestination
