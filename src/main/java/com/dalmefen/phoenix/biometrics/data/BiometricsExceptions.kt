/*
 * Maps any throwable to BiometricsRepositoryException, wrapping other kinds in Unknown.
 */
package com.dalmefen.phoenix.biometrics.data

fun Throwable.toRepositoryException(): BiometricsRepositoryException {
    return this as? BiometricsRepositoryException
        ?: BiometricsRepositoryException.Unknown(this)
}
