package features

/**
 * The features could not be read: no answer, or an error answer other than 404.
 */
object FeaturesFailure : FeaturesResponse()
