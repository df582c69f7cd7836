/*
 * Holds the phone number ending and the optional count of remaining passcode sends, returned when
 * the user may verify either by passcode or by questions. Equality and hashing are written by hand
 * over both fields.
 */
package app.identify

class IdentifyOtpOrKbaResponse(
        val mobilePhoneEnding: String,
        val sendOtpAttemptsLeft: Int?
) : IdentifyResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentifyOtpOrKbaResponse) return false

        if (mobilePhoneEnding != other.mobilePhoneEnding) return false
        if (sendOtpAttemptsLeft != other.sendOtpAttemptsLeft) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobilePhoneEnding.hashCode()
        // A null count contributes 0, so two instances with the same ending and null counts hash
        // alike.
        result = 31 * result + (sendOtpAttemptsLeft?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdentifyOtpOrKbaResponse(mobilePhoneEnding=$mobilePhoneEnding, sendOtpAttemptsLeft=$sendOtpAttemptsLeft)"
    }
}
