package app.flags

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.dalmefen.phoenix.biometrics.ui.BiometricsPromptException
import com.dalmefen.phoenix.biometrics.ui.fromAuthenticationError

/**
 * Creates a default [BiometricPrompt.AuthenticationCallback] that notifies of events via lambdas.
 */
fun createAuthenticationCallback(
    onAuthenticationError: (BiometricsPromptException) -> Unit,
    onAuthenticationSucceeded: (result: BiometricPrompt.AuthenticationResult) -> Unit,
    onAuthenticationFailed: () -> Unit,
): BiometricPrompt.AuthenticationCallback {
    // Each override calls super first and then forwards to the matching lambda.
    return object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // The raw error code and message are mapped to a single BiometricsPromptException type
            // for callers.
            onAuthenticationError.invoke(fromAuthenticationError(errorCode, errString))
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            onAuthenticationSucceeded.invoke(result)
        }

        /**
         * A biometric was read but not recognised. The prompt stays open, so this can fire several
         * times before success or error.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            onAuthenticationFailed.invoke()
        }
    }
}

/**
 * Creates a default [BiometricPrompt.PromptInfo] instance.
 * Strong authentication is required.
 * Device credentials will not be included.
 *
 * NOTE: Setting a `negativeButtonText` is required because device credential fallback has not
 * been set.
 */
fun createPromptInfo(titleText: String, negativeButtonText: String): BiometricPrompt.PromptInfo {
    // Strong biometrics are allowed without device credential, so build() throws if the negative
    // button text is empty.
    return BiometricPrompt.PromptInfo.Builder()
        .setTitle(titleText)
        .setNegativeButtonText(negativeButtonText)
        .setConfirmationRequired(false)
        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        .build()
}
