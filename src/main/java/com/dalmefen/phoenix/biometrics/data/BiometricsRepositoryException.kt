/*
 * Lists the biometrics repository failures: an existing key, a missing key, or any other error
 * kept in Unknown.
 */
package com.dalmefen.phoenix.biometrics.data

sealed class BiometricsRepositoryException : Exception() {
    data object KeyAlreadyExists : BiometricsRepositoryException()
    data object KeyNotFound : BiometricsRepositoryException()
    data class Unknown(val error: Throwable) : BiometricsRepositoryException()
}
