/*
 * Singleton analytics ElementText for the "mortgages" tab, with a SIZE constant of 8.
 */
package app.share

import analytics.ElementText

object MortgagesTab : ElementText("mortgages") {
    const val SIZE = 8
}
