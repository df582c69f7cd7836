/*
 * Keeps the name, date of birth and address gathered during registration, and exposes the flow's
 * progress as a StateFlow of RegistrationEvent. At construction it starts a coroutine that fills
 * the first EnterName state with the profile owner's names. The setters store values; setNameModel
 * also moves the state to EnterDob, and advanceState steps between states. submitRegistration
 * emits Submitted and sends the stored values to the registration service. On completion it
 * refreshes the profile and then sets the state to Failed. The companion factory builds the model
 * from the same four dependencies.
 */
package registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.registration.CreateRegistrationDetails
import com.dalmefen.phoenix.domain.registration.PersonalDetails
import com.dalmefen.phoenix.domain.registration.RegistrationDateModel
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import profile.GetProfileOwnerFullNameUseCase
import profile.sync.ProfileRepositoryContract
import profile.sync.ProfileState

/**
 * View model for registration.
 */
class RegistrationViewModel(
    private val createAccountAppService: RegistrationService,
    private val profileAppService: ProfileRepositoryContract,
    private val getProfileOwnerFullNameUseCase: GetProfileOwnerFullNameUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * These three start as defaults and are read only when submitRegistration runs, so they hold
     * whatever was set last.
     */
    private var nameModel: RegistrationNameModel = RegistrationNameModel()
    private var dobModel: RegistrationDateModel = RegistrationDateModel()
    private var address: Address = Address()

    /**
     * Starts as EnterName with a blank model, which loadProfileOwnerName later replaces.
     */
    private val mutableUiState: MutableStateFlow<RegistrationEvent> = MutableStateFlow(RegistrationEvent.EnterName(RegistrationNameModel()))
    val uiState: StateFlow<RegistrationEvent> = mutableUiState

    init {
        loadProfileOwnerName()
    }

    /**
     * Fetches profile owner name to populate fields
     */
    private fun loadProfileOwnerName() {
        // Runs on the injected dispatcher inside viewModelScope. When it finishes, it replaces
        // whatever state is current at that moment.
        viewModelScope.launch(dispatcher) {
            val profileOwnerName = getProfileOwnerFullNameUseCase.execute()

            mutableUiState.value =
                RegistrationEvent.EnterName(
                    RegistrationNameModel(
                        titleIndex = -1,
                        firstname = profileOwnerName.firstName,
                        lastname = profileOwnerName.surname
                    )
                )
        }
    }

    /**
     * The create result is not inspected; the profile is refreshed on every completion.
     */
    private fun onCreateAccountComplete(state: CreateAccountState) {
        profileAppService.refreshProfile(this::onProfileUpdated)
    }

    private fun onProfileUpdated(state: ProfileState) {
        // The refresh result is not inspected either; the state becomes Failed once the refresh
        // reports back.
        mutableUiState.value = RegistrationEvent.Failed
    }

    /**
     *  User has completed the current section of registration and should advance.
     */
    fun advanceState() {
        // Start moves to EnterDob(dobModel), EnterDob moves to EnterName(nameModel), and EnterName
        // moves to Finished. Any other state, such as Submitted or Failed, stays unchanged.
        mutableUiState.value = when (uiState.value) {
            RegistrationEvent.Start -> RegistrationEvent.EnterDob(dobModel)
            is RegistrationEvent.EnterDob -> RegistrationEvent.EnterName(nameModel)
            is RegistrationEvent.EnterName -> RegistrationEvent.Finished
            else -> uiState.value
        }
    }

    /**
     * Sets the current address used for registration, this will be passed
     * when calling submitRegistration.
     */
    fun setAddress(address: Address) {
        this.address = address
    }

    /**
     * Sets the date of birth used for registration, this will be passed
     * when calling submitRegistration.
     */
    fun setDobModel(dobModel: RegistrationDateModel) {
        this.dobModel = dobModel
    }

    /**
     * Sets the name model used for registration, this will be passed
     * when calling submitRegistration.
     */
    fun setNameModel(nameModel: RegistrationNameModel) {
        this.nameModel = nameModel
        // Moves straight to EnterDob using the stored date, so a previously set date is shown
        // again.
        mutableUiState.value = RegistrationEvent.EnterDob(dobModel)
    }

    /**
     * Submit registration details to the service
     */
    fun submitRegistration() {
        // Submitted is emitted before the service call, so observers see it even if the service
        // answers later.
        mutableUiState.value = RegistrationEvent.Submitted
        val details = CreateRegistrationDetails(
            PersonalDetails(
                dateOfBirth = dobModel.dob,
                firstName = nameModel.firstname,
                lastName = nameModel.lastname,
                titleId = nameModel.titleIndex
            ),
            address
        )
        // The result comes back through onCreateAccountComplete.
        createAccountAppService.submitRegistration(details, this::onCreateAccountComplete)
    }

    companion object {

        /**
         * Get an instance of the ViewModelProvider.Factory used for this screens viewmodel
         */
        fun create(
            createAccountAppService: RegistrationService,
            profileAppService: ProfileRepositoryContract,
            getProfileOwnerFullNameUseCase: GetProfileOwnerFullNameUseCase,
            dispatcher: CoroutineDispatcher
        ): ViewModelProvider.Factory =
            RegistrationViewModelFactory(
                createAccountAppService = createAccountAppService,
                profileAppService = profileAppService,
                getProfileOwnerFullNameUseCase = getProfileOwnerFullNameUseCase,
                dispatcher = dispatcher
            )

        /**
         * Ignores modelClass and always builds a RegistrationViewModel. The unchecked cast means a
         * request for any other class fails where the result is used.
         */
        private class RegistrationViewModelFactory(
            private val createAccountAppService: RegistrationService,
            private val profileAppService: ProfileRepositoryContract,
            private val getProfileOwnerFullNameUseCase: GetProfileOwnerFullNameUseCase,
            private val dispatcher: CoroutineDispatcher
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RegistrationViewModel(
                    createAccountAppService,
                    profileAppService,
                    getProfileOwnerFullNameUseCase,
                    dispatcher
                ) as T
            }
        }
    }
}
