package com.dalmefen.phoenix.elleza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A JSON Web Key (JWK) representation of a public asymmetric key.
 *
 * Holds RSA key fields (modulus [n], exponent [e]) and EC key fields (curve [crv],
 * coordinates [x] and [y]). The remaining fields ([alg], [use]) are optional.
 */
@JsonClass(generateAdapter = true)
data class Jwk(
    @Json(name = "kty") val kty: String,
    @Json(name = "n") val n: String? = null,
    @Json(name = "e") val e: String? = null,
    @Json(name = "crv") val crv: String? = null,
    @Json(name = "x") val x: String? = null,
    @Json(name = "y") val y: String? = null,
    @Json(name = "alg") val alg: String? = null,
    @Json(name = "use") val use: String? = null,
)
