/*
 * Loads a person's name into three editable text fields, then validates the fields and saves them
 * as a Name for the screen that observes the exposed StateFlows. Construction triggers a load that
 * moves the screen state from Loading to Idle. Setters update the fields, and saveName passes
 * through Saving back to Idle. Any failure in either path goes through showError. showError
 * publishes an ErrorState whose retry action always reloads the name, even when the failure came
 * from a save.
 */
package app.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsService
import analytics.CreditReportRoutes
import app.error2.ErrorState
import app.personalname.BureauSettingsUseCase
import com.dalmefen.phoenix.domain.name.Name
import data.referencedata.ReferenceDataAppService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lookup.NameLookup

/**
 * Business logic class which can load and save a user's name using the provided use cases
 */
class PersonalNameViewModel(
    private val getPersonalNameDetailUseCase: BureauSettingsUseCase,
    private val updateNameUseCase: NameLookup,
    private val referenceDataAppService: ReferenceDataAppService,
    private val analyticsService: AnalyticsService,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as Loading so observers see a loading screen before the first launched coroutine
     * runs.
     */
    private val state: MutableStateFlow<NameUpdateState> = MutableStateFlow(NameUpdateState.Loading)
    val stateFlow: StateFlow<NameUpdateState> = state.asStateFlow()

    private val errorState: MutableStateFlow<ErrorState?> = MutableStateFlow(null)
    val errorFlow = errorState.asStateFlow()

    /**
     * Stays true after a successful save until resetSaving is called; because a StateFlow skips
     * equal values, a second save while it is still true emits nothing new.
     */
    private val savingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val savingFlow: StateFlow<Boolean> = savingState.asStateFlow()

    private val titleState: MutableStateFlow<String> = MutableStateFlow("")
    val titleFlow: StateFlow<String> = titleState.asStateFlow()

    private val firstNameState: MutableStateFlow<String> = MutableStateFlow("")
    val firstNameFlow: StateFlow<String> = firstNameState.asStateFlow()

    private val lastNameState: MutableStateFlow<String> = MutableStateFlow("")
    val lastNameFlow: StateFlow<String> = lastNameState.asStateFlow()

    /**
     * Read once at construction; later changes to the reference titles are not picked up.
     */
    val titleOptions: List<String> = referenceDataAppService.getTitles().map { it.value }

    init {
        loadName()
    }

    private fun loadName() {
        viewModelScope.launch(dispatcher) {
            state.value = NameUpdateState.Loading
            try {
                getPersonalNameDetailUseCase().fold(
                    onSuccess = { name ->
                        titleState.value = name.title.orEmpty()
                        firstNameState.value = name.firstName.orEmpty()
                        lastNameState.value = name.lastName.orEmpty()
                        state.value = NameUpdateState.Idle
                    },
                    onFailure = { error ->
                        showError(error = error)
                    }
                )
            } catch (e: Exception) {
                // Catches exceptions thrown by the use case call itself, as opposed to failures
                // carried in its result; both end in the same error display.
                showError(error = e)
            }
        }
    }

    private fun clearErrorState() {
        errorState.value = null
    }

    fun setTitle(title: String) {
        titleState.value = title
    }

    fun setFirstName(firstName: String) {
        firstNameState.value = firstName
    }

    fun setLastName(lastName: String) {
        lastNameState.value = lastName
    }

    fun saveName() {
        // Invalid input returns without changing any state or showing an error.
        if (!isFormValid()) return
        viewModelScope.launch(dispatcher) {
            state.value = NameUpdateState.Saving
            val name = Name(
                title = titleState.value,
                firstName = firstNameState.value,
                lastName = lastNameState.value
            )
            // The save has no try/catch, so only failures returned in the result reach showError.
            updateNameUseCase.resolve(name).fold(
                onSuccess = {
                    state.value = NameUpdateState.Idle
                    savingState.value = true
                    analyticsService.onUrl(CreditReportRoutes.savedNameChanges)
                },
                onFailure = { error ->
                    state.value = NameUpdateState.Idle
                    showError(error = error)
                }
            )
        }
    }

    /**
     * Resets the [savingFlow] value to false
     */
    fun resetSaving() {
        savingState.value = false
    }

    fun trackScreenView() {
        analyticsService.onUrl(CreditReportRoutes.editName)
    }

    private fun showError(error: Throwable) {
        // Clears Loading or Saving so the form is usable again behind the error.
        state.value = NameUpdateState.Idle
        errorState.value = ErrorState(
            error = error,
            onDismissAction = { clearErrorState() },
            onErrorAction = {
                loadName()
                clearErrorState()
            }
        )
    }

    /**
     * Validates if the form is valid based on the current state of the form fields.
     *
     * @return `true` if the form is valid, `false` otherwise.
     */
    fun isFormValid(): Boolean {
        // Only emptiness is checked, so " " counts as filled; e.g. title "Mr", first "", last
        // "Smith" gives false.
        return titleState.value.isNotEmpty() && firstNameState.value.isNotEmpty() && lastNameState.value.isNotEmpty()
    }
}
