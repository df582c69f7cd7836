/*
 * Lookup key pairing a status with a token type, compared by value.
 */
package app.json

import app.json2.JsonToken

internal data class TokenStatus(val status: BaseFragment, val tokenType: JsonToken)
