/*
 * Single instance; the fragment logs a ServiceErrorException and shows service-error content.
 */
package app.error

import kotlinx.parcelize.Parcelize

@Parcelize
object ServiceError : ErrorType()
