/*
 * Singleton analytics ElementText for the "loans" tab, with a SIZE constant of 8.
 */
package app.share

import analytics.ElementText

object LoansTab : ElementText("loans") {
    const val SIZE = 8
}
