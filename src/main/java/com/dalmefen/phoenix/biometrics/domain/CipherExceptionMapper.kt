/*
 * Translates any Throwable into a BiometricsCipherException, turning repository failures and JDK
 * InvalidKeyException into the matching cipher case.
 */
package com.dalmefen.phoenix.biometrics.domain

import com.dalmefen.phoenix.biometrics.data.BiometricsRepositoryException
import java.security.InvalidKeyException

fun Throwable.toCipherException(): BiometricsCipherException {
    return when (this) {
        is BiometricsRepositoryException.KeyNotFound -> BiometricsCipherException.KeyNotFound
        is BiometricsRepositoryException.KeyAlreadyExists -> BiometricsCipherException.KeyAlreadyExists
        is BiometricsRepositoryException.Unknown -> BiometricsCipherException.Unknown(error)
        is InvalidKeyException -> BiometricsCipherException.InvalidKey(this)
        else -> BiometricsCipherException.Unknown(this)
    }
}
