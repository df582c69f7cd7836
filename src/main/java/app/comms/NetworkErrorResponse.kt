/*
 * Singleton update outcome emitted when the call fails without any HTTP response.
 */
package app.comms

import kotlinx.parcelize.Parcelize

@Parcelize
object NetworkErrorResponse : SetCommsPreferencesResponse()
