/*
 * Single instance; it selects the credit-report analytics URL and the service-error content.
 */
package app.error

import kotlinx.parcelize.Parcelize

@Parcelize
object UnknownError : ErrorType()
