/*
 * Singleton analytics ElementText for the "factors" tab, with a SIZE constant of 8.
 */
package app.share

import analytics.ElementText

object FactorsTab : ElementText("factors") {
    const val SIZE = 8
}
