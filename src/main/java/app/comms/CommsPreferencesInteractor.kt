/*
 * Translates preference actions from the caller into requests on a CommsPreferencesCallbacks
 * service, then maps each asynchronous service result onto the caller's own response type. Every
 * public method makes one service call and hands it a lambda. The private mappers run only when
 * the service invokes that lambda, so results arrive through callbacks rather than return values.
 * The class keeps no state beyond the injected service.
 */
package app.comms

import com.dalmefen.phoenix.domain.commspreferences.CommsPreferencesGroup
import com.dalmefen.phoenix.domain.commspreferences.EmailCommsPreferences
import com.dalmefen.phoenix.domain.commspreferences.PushCommsPreferences

class CommsPreferencesInteractor constructor(
    private val commsService: CommsPreferencesCallbacks
) : PreferenceActions {
    /**
     * Forwards to setEmailOptIn and converts the outcome into the EmailOptIn success,
     * network-error or server-error result.
     */
    override fun setMarketingOptIn(value: Boolean, callback: (EmailOptInResponse) -> Unit) = commsService.setEmailOptIn(value) {
        mapEmailResponse(callback, it)
    }

    /**
     * Routes through setSmsOptIn, and mapPushResponse maps that result onto SetPushResponse
     * values.
     */
    override fun setPersonalisedOptIn(value: Boolean, callback: (SetPushResponse) -> Unit) = commsService.setSmsOptIn(value) {
        mapPushResponse(callback, it)
    }

    /**
     * Only the marketing flag of each choice is sent. A null choice yields a null channel in the
     * group, so email set with push null leaves the push slot null in the request.
     */
    override fun updateFromChoices(
        email: QuaviNorUpdate?,
        push: QuaviNorUpdate?,
        callback: (GroupResponse) -> Unit
    ) = commsService.updateGroup(
        CommsPreferencesGroup(email?.let { EmailCommsPreferences(it.marketing) }, push?.let { PushCommsPreferences(it.marketing) }),
        callback = { mapUpdateResponse(callback, it) }
    )

    /**
     * Despite the name this fetches the stored preferences rather than writing anything, and emits
     * them through mapFetchResponse.
     */
    override fun reset(callback: (GetPrefsResponse) -> Unit) = commsService.updateAll {
        mapFetchResponse(this, callback, it)
    }

    private fun mapUpdateResponse(function: (GroupResponse) -> Unit, commsResponse: SetCommsPreferencesResponse) {
        when (commsResponse) {
            is SetCommsPreferencesSuccessResponse -> function(SingletonStateA)
            NetworkErrorResponse -> function(SingletonStateX)
            ServerErrorResponse -> function(SingletonStateZ)
        }
    }

    private fun mapEmailResponse(function: (EmailOptInResponse) -> Unit, response: SetCommsPreferencesResponse) {
        when (response) {
            is SetCommsPreferencesSuccessResponse -> function(EmailOptInSuccess)
            NetworkErrorResponse -> function(EmailOptInNetworkError)
            ServerErrorResponse -> function(EmailOptInServerError)
        }
    }

    private fun mapPushResponse(function: (SetPushResponse) -> Unit, response: SetCommsPreferencesResponse) {
        when (response) {
            is SetCommsPreferencesSuccessResponse -> function(SingletonStateI)
            NetworkErrorResponse -> function(SingletonStateF)
            ServerErrorResponse -> function(SingletonStateH)
        }
    }

    private fun emitPreferences(
        preferences: EmailCommsPreferences,
        pushPreferences: PushCommsPreferences,
        function: (GetPrefsResponse) -> Unit
    ) = function(
        GetPrefsSuccess(QuaviNorUpdate(preferences.marketing), QuaviNorUpdate(pushPreferences.marketing))
    )

    /**
     * Success and not-found both emit GetPrefsSuccess, with any missing channel replaced by
     * default-constructed preferences. Transport failure and other server errors map to two
     * separate states.
     */
    private fun mapFetchResponse(
        interactor: CommsPreferencesInteractor,
        function: (GetPrefsResponse) -> Unit,
        commsResponse: FetchResponse
    ) {
        when (commsResponse) {
            is FetchSuccessResponse -> {
                interactor.emitPreferences(
                    commsResponse.prefs.emailPreferences ?: EmailCommsPreferences(),
                    pushPreferences = commsResponse.prefs.pushPreferences ?: PushCommsPreferences(),
                    function = function
                )
            }
            // Nothing stored yet: report default preferences
            FetchNotFoundResponse -> interactor.emitPreferences(
                EmailCommsPreferences(),
                pushPreferences = PushCommsPreferences(),
                function = function
            )
            FetchFailureResponse -> function(FetchFailureState)
            FetchServerErrorResponse -> function(FetchUnknownState)
        }
    }
}
