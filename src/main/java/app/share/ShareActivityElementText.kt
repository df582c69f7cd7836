/*
 * Element text named after the shared app, with equality by value.
 */
package app.share

import analytics.ElementText

data class ShareActivityElementText(val appName: String) : ElementText(appName)
