/*
 * Singleton analytics Component named "cashbackOffer", with a compile-time SIZE constant of 8.
 */
package app.share

import analytics.Component

object CashbackOffer : Component("cashbackOffer") {
    const val SIZE = 8
}
