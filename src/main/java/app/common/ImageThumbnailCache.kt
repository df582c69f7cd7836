package app.common

/**
 * The app component's `imageCache`: the deep-link parser that the start-up and the deep-link
 * activity read links with (PhoenixApplication passes it to the start-up's parser slot).
 */
typealias ImageThumbnailCache = app.deeplink.DeepLinkParser
