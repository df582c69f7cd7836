/*
 * Singleton analytics ElementText named "saveMoreGetMore", with a SIZE constant of 8.
 */
package app.share

import analytics.ElementText

object SaveMoreGetMore : ElementText("saveMoreGetMore") {
    const val SIZE = 8
}
