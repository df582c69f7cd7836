package autosignin

// The auto sign-in outcomes under the names the car insurance enquiry screen gives them.

/** No answer from the auto sign-in service: the screen shows the network error (with retry). */
typealias ShowFormStatus = app.autosignin.AutoSignInError

/** The service answered without a URL: the screen shows the service error (with retry). */
typealias ShowErrorStatus = app.autosignin.AutoSignInFallback
