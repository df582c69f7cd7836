package app.auth

/** The MFA screens use the app-wide authorisation record. */
typealias AuthorisationRepository = authorisation.AuthorisationRepository
