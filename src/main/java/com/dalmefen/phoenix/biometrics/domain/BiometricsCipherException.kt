/*
 * Defines the failures the biometric cipher layer can report; two cases keep the underlying
 * Throwable in an error property.
 */
package com.dalmefen.phoenix.biometrics.domain

sealed class BiometricsCipherException : Exception() {

    data class InvalidKey(val error: Throwable) : BiometricsCipherException()

    data object KeyAlreadyExists : BiometricsCipherException()

    data object KeyNotFound : BiometricsCipherException()

    data class Unknown(val error: Throwable) : BiometricsCipherException()
}
