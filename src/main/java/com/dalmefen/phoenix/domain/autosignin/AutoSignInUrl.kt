/*
 * Wraps a redirect path for automatic sign-in in a value that Moshi can serialize.
 */
package com.dalmefen.phoenix.domain.autosignin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoSignInUrl(val redirectPath: String) {

    companion object {

        fun get(redirectPath: String): AutoSignInUrl {
            return AutoSignInUrl(redirectPath)
        }
    }
}
