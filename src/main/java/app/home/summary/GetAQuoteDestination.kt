/*
 * Pairs the screen a quote button opens with its analytics event.
 */
package app.home.summary

import analytics.JourneyButton
import navigation.Screen

data class GetAQuoteDestination(
    val screen: Screen,
    val analyticEvent: JourneyButton,
)
