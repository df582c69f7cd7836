package app.user

/** The visitor id repository, under the package the sign-in and session files import it from. */
typealias UserIdRepository = userid.UserIdRepository
