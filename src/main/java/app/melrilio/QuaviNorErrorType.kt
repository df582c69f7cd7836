package app.melrilio

/**
 * Sealed so the `when` in QuaviNorErrorSnackBars stays exhaustive, and a new subtype
 * needs its own message there.
 */
sealed class QuaviNorErrorType {
    data object NetworkError : QuaviNorErrorType()

    data object ServiceError : QuaviNorErrorType()

    data object UnknownError : QuaviNorErrorType()
}
