package analytics

// ElementTextLabel with "marketing", like PushNotificationsScreen.
object MarketingScreen : ElementTextLabel("marketing")
