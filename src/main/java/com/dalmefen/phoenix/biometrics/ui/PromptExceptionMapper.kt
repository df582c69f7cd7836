/*
 * Converts prompt authentication errors and lower-layer exceptions into BiometricsPromptException,
 * so callers handle a single sealed failure type.
 */
package com.dalmefen.phoenix.biometrics.ui

import com.dalmefen.phoenix.biometrics.domain.BiometricsCipherException

fun fromAuthenticationError(
    errorCode: Int,
    errString: CharSequence,
): BiometricsPromptException {
    return when (errorCode) {
        // Codes 10 and 13 become UserCanceled and lose their message; any other code, e.g. 7,
        // keeps both code and text in AuthenticationError.
        10, 13 -> BiometricsPromptException.UserCanceled
        else -> BiometricsPromptException.AuthenticationError(errorCode, errString)
    }
}

fun Throwable.toPromptException(): BiometricsPromptException {
    return when (this) {
        is BiometricsCipherException.KeyNotFound -> BiometricsPromptException.KeyNotFound
        is BiometricsCipherException.KeyAlreadyExists -> BiometricsPromptException.KeyAlreadyExists
        is BiometricsCipherException.InvalidKey -> BiometricsPromptException.InvalidKey(error)
        is BiometricsCipherException.Unknown -> BiometricsPromptException.Unknown(error)
        is BiometricsPromptException -> this
        else -> BiometricsPromptException.Unknown(this)
    }
}
