/*
 * Singleton analytics ElementText for the "creditCards" tab, with a SIZE constant of 8.
 */
package app.share

import analytics.ElementText

object CreditCardsTab : ElementText("creditCards") {
    const val SIZE = 8
}
