package app.flags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biometrics.crypto.BiometricsAuthUseCase
import biometrics.crypto.BiometricsKeyUseCase
import biometrics.DeleteBiometricsKeyUseCase
import com.dalmefen.phoenix.biometrics.ui.BiometricsPromptException
import com.dalmefen.phoenix.biometrics.ui.toPromptException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Biometric generic view model that uses the [BiometricsAuthUseCase] implementation to create a
 * cipher for use with a biometric prompt. This VM offers:
 *
 * - [createCipher] to create a new cipher.
 * - [retrieveCipher] to retrieve an existing cipher.
 *
 * The resulting cipher is exposed through the [state] flow.
 *
 * All events are raised to consumers via their corresponding [Channel] instances.
 *
 * @property createCipherAndSecretKeyForBiometricsUseCase A [BiometricsAuthUseCase] provider the creation of BiometricKey ciphers.
 * @property getCipherAndSecretKeyForBiometricsUseCase A [BiometricsKeyUseCase] provider the retrieval of BiometricKey ciphers.
 * @property deleteBiometricsKeyUseCase A [DeleteBiometricsKeyUseCase] that handles deletion of the biometric key itself.
 * @property dispatcher Dispatcher on which the cipher and key operations run.
 */
class BiometricsViewModel(
    private val createCipherAndSecretKeyForBiometricsUseCase: BiometricsAuthUseCase,
    private val getCipherAndSecretKeyForBiometricsUseCase: BiometricsKeyUseCase,
    private val deleteBiometricsKeyUseCase: DeleteBiometricsKeyUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Tracks the state of the prompt.
     */
    private val stateFlow = MutableStateFlow<PromptState>(PromptState.Hidden)

    /**
     * Represents read only state for the view, based on the [stateFlow] value.
     */
    val state = stateFlow.asStateFlow()

    /**
     * Streams any raised Crypto exceptions that occur.
     */
    val errorChannel = Channel<BiometricsPromptException>()

    /**
     * Notification channel that receives the [PromptAction] to perform once the key has been deleted.
     */
    val renewChannel = Channel<PromptAction>()

    /**
     * Flag to indicate whether the current session was launched for key renewal purposes.
     */
    var isRenew = false

    /**
     * Deletes the current Biometric key and raises the resulting [PromptAction] event.
     *
     * @param renew Raises [PromptAction.Renew] when true, otherwise [PromptAction.Reset].
     */
    fun deleteKeyAndRequest(renew: Boolean) {
        // Deletion runs on the injected dispatcher. The outcome is sent on a channel rather than
        // returned.
        viewModelScope.launch(dispatcher) {
            deleteBiometricsKeyUseCase.execute()
                .onSuccess {
                    // Channel() is a rendezvous channel, so send suspends until a collector
                    // receives the action. If viewModelScope is cleared first, the action is
                    // dropped.
                    renewChannel.send(if (renew) PromptAction.Renew else PromptAction.Reset)
                }.onFailure {
                    errorChannel.send(it.toPromptException())
                }
        }
    }

    /**
     * Retrieves an existing cipher that's already been initialised and raises a [PromptState.DisplayPrompt]
     * event to inform the UI.
     */
    fun retrieveCipher() {
        // On success the state becomes DisplayPrompt with the existing key's cipher. On failure
        // only errorChannel receives an event, and the state is left unchanged.
        viewModelScope.launch(dispatcher) {
            getCipherAndSecretKeyForBiometricsUseCase.execute()
                .onSuccess { stateFlow.value = (PromptState.DisplayPrompt(it)) }
                .onFailure { errorChannel.send(it.toPromptException()) }
        }
    }

    /**
     * Creates a new cipher to be indicated to the UI.
     */
    fun createCipher() {
        viewModelScope.launch(dispatcher) {
            // This works like retrieveCipher but with a newly created key and cipher, and it
            // replaces whatever state was current.
            createCipherAndSecretKeyForBiometricsUseCase.execute()
                .onSuccess { newValue ->
                    stateFlow.update { PromptState.DisplayPrompt(newValue) }
                }
                .onFailure { errorChannel.send(it.toPromptException()) }
        }
    }

    /**
     * Sends an exception event mapped to a [BiometricsPromptException].
     */
    fun sendError(exception: Exception) {
        // This runs on viewModelScope's own dispatcher, not the injected one, because only a
        // channel send happens here.
        viewModelScope.launch {
            errorChannel.send(exception.toPromptException())
        }
    }
}
