/*
 * Holds the phone number ending and the optional count of remaining passcode sends, returned when
 * passcode verification is required. Equality and hashing cover both fields.
 */
package app.identify

class IdentifyOtpResponse(
        val mobilePhoneEnding: String,
        val sendOtpAttemptsLeft: Int?
) : IdentifyResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentifyOtpResponse) return false

        if (mobilePhoneEnding != other.mobilePhoneEnding) return false
        if (sendOtpAttemptsLeft != other.sendOtpAttemptsLeft) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobilePhoneEnding.hashCode()
        // A null count adds 0, so a null count hashes differently from a count whose own hash is
        // non-zero.
        result = 31 * result + (sendOtpAttemptsLeft?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdentifyOtpResponse(mobilePhoneEnding=$mobilePhoneEnding, sendOtpAttemptsLeft=$sendOtpAttemptsLeft)"
    }

}
