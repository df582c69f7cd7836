/*
 * Single parcelable instance; the fragment shows network-error content for it.
 */
package app.error

import kotlinx.parcelize.Parcelize

@Parcelize
object NetworkError : ErrorType()
