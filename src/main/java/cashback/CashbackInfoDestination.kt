/*
 * Serializable singleton used as the type-safe navigation route for cashback info.
 */
package cashback

import kotlinx.serialization.Serializable

@Serializable
object CashbackInfoDestination
