/*
 * An analytics component named shareActivity whose single property is the chosen app's text.
 */
package app.share

import analytics.Component

data class AppSelectedForSharing(
    private val elementText: ShareActivityElementText
) : Component(
    name = "shareActivity",
    properties = listOf(elementText)
)
