package app.identify

/**
 * The web service behind [IdentifyRepository].
 */
typealias IdentifyWebService = IdentifyCallback
