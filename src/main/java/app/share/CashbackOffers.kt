/*
 * Singleton analytics Component named "cashbackOffers" (plural), with a SIZE constant of 8.
 */
package app.share

import analytics.Component

object CashbackOffers : Component("cashbackOffers") {
    const val SIZE = 8
}
