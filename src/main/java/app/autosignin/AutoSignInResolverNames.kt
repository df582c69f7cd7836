package app.autosignin

/** The auto sign-in resolver under the names the service locator and the web page view model use. */
typealias SecureStorage = AutoSignInResolver

typealias BlobFileDownloader = AutoSignInResolver
