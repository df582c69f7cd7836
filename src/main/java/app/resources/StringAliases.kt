package app.resources

/*
 * The app's string resource ids, under the names these screens read them by.
 */

typealias StringResources = R.string

typealias ResourceIds = R.string

typealias Strings = R.string
