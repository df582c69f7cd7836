package com.dalmefen.phoenix.elleza

import android.net.Uri

/**
 * Repository providing the device's public signing key and DPoP proof JWT generation.
 */
interface DpopBondsmithRepository {
    /**
     * Retrieves the current device's public signing key.
     *
     * @return the public signing key as a [Jwk].
     */
    fun getPublicJwk(): Jwk

    /**
     * Generates a DPoP proof JWT for the given HTTP request.
     *
     * @param httpMethod the HTTP method of the request.
     * @param httpUrl the URL of the request.
     * @param accessToken the access token to bind to this proof, if any.
     * @return the DPoP proof JWT.
     */
    fun generateDpopProofJwt(
        httpMethod: String,
        httpUrl: String,
        accessToken: String? = null,
    ): String

    /**
     * Determines whether [uri] is a Bondsmith URI that should be handled by this module.
     *
     * @param uri the URI to test.
     */
    fun isBondsmithUri(uri: Uri): Boolean

    /**
     * Domain errors for Bondsmith operations.
     */
    sealed class Error(message: String) : Exception(message) {
        /**
         * Failed to generate the signing key.
         *
         * @param e the underlying exception.
         */
        class KeyGenerationFailed(e: Exception) : Error(e.message ?: "Key generation failed")

        /**
         * Failed to sign.
         *
         * @param e the underlying exception.
         */
        class SigningFailed(e: Exception) : Error(e.message ?: "Signing failed")
    }
}
