package app.dashboard2

import analytics.ProductCategory
import com.dalmefen.phoenix.domain.channel.Channel
import navigation.Screen

/** Opens an offer's screen for its channel, tracking the tap under the category when there is one (ScreenTracker.trackScreen). */
typealias OfferNavigator = (Screen, Channel, ProductCategory?) -> Unit
