/*
 * Closed choice of sign-in input: an Activity-backed social login, or a username with a password.
 */
package com.dalmefen.phoenix.auth

import android.app.Activity

sealed class AuthMethod {
  data class SocialLogin(val activity: Activity) : AuthMethod()
  data class UsernameAndPasswordLogin(
    val username: String,
    val password: String
  ) : AuthMethod()
}
