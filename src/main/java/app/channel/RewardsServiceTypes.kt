package app.channel

/*
 * The names under which ServiceLocator and the rewards screens hold the app's services.
 */

/** Channel titles and icons (ChannelResourceProvider). */
typealias ChannelDetailsService = ResourceSource

/** The rewards deep link the app holds (DeepLinkAppAdapter). */
typealias DeeplinkHandler = ContentItem

/** Rewards eligibility (NoOpResolvable). */
typealias EligibilityService = Resolvable

/** Strings from resources (ResourceStringProvider). */
typealias ResourceProvider = ResourceFormatter
