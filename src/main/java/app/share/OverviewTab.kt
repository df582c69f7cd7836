/*
 * Singleton analytics ElementText for the "overview" tab, with a SIZE constant of 8.
 */
package app.share

import analytics.ElementText

object OverviewTab : ElementText("overview") {
    const val SIZE = 8
}
