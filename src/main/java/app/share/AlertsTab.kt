/*
 * Singleton analytics ElementText for the "alerts" tab, with a constant SIZE of 8.
 */
package app.share

import analytics.ElementText

object AlertsTab : ElementText("alerts") {
    const val SIZE = 8
}
