/*
 * Lists the failures a biometric prompt flow can surface, mirroring the cipher cases one for one
 * and adding a raw authentication error and a user cancellation.
 */
package com.dalmefen.phoenix.biometrics.ui

sealed class BiometricsPromptException : Exception() {

    data class AuthenticationError(
        val errorCode: Int,
        val errString: CharSequence,
    ) : BiometricsPromptException()

    data class InvalidKey(val error: Throwable) : BiometricsPromptException()

    data object KeyAlreadyExists : BiometricsPromptException()

    data object KeyNotFound : BiometricsPromptException()

    data class Unknown(val error: Throwable) : BiometricsPromptException()

    data object UserCanceled : BiometricsPromptException()
}
