/*
 * Successful update outcome carrying the preference group that the server returned in its response
 * body.
 */
package app.comms

import com.dalmefen.phoenix.domain.commspreferences.CommsPreferencesGroup
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetCommsPreferencesSuccessResponse(
    val prefs: CommsPreferencesGroup
) : SetCommsPreferencesResponse()
