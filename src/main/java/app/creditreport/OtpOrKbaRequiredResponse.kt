/*
 * Web state carrying the phone ending and OTP attempts left; compares by identity.
 */
package app.creditreport

class OtpOrKbaRequiredResponse(
    val mobilePhoneEnding: String,
    val sendOtpAttemptsLeft: Int?
) : KbaState()
