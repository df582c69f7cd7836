/*
 * Singleton update outcome for an unsuccessful HTTP status or a missing body.
 */
package app.comms

import kotlinx.parcelize.Parcelize

@Parcelize
object ServerErrorResponse : SetCommsPreferencesResponse()
