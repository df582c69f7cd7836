/*
 * Screen holding an origin flag, a phone ending and a nullable attempts count.
 */
package navigation

data class EnterOtpCode(
    val fromIdentify: Boolean,
    val mobilePhoneEnding: String,
    val sendOtpAttemptsLeft: Int?,
) : Screen()
