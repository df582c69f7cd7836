/*
 * Holds a successful auto sign-in result, a URL plus a token, with value equality over both
 * fields.
 */
package app.autosignin

import com.dalmefen.phoenix.autosignin.AutoSignInResponse

/**
 * The token is private, so only equals, hashCode and toString read it.
 */
class AutoSignInSuccess(val url: String, private val token: String) : AutoSignInResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSignInSuccess) return false

        if (url != other.url) return false
        return token == other.token
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Combines both fields with the 31 multiplier, so equal instances always hash alike.
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoSignInSuccessResponse(url=$url, token=$token)"
    }
}
