/*
 * Serializable type-safe route object that identifies the merchant list screen.
 */
package app.rewards.seeallmerchants

import kotlinx.serialization.Serializable

@Serializable
object SeeAllMerchantsDestination
