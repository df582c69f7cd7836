/*
 * Cached OTP status with phone ending and remaining sends, compared by value.
 */
package app.creditreport

class OtpRequiredStatus(
    val mobilePhoneEnding: String,
    val sendOtpAttemptsLeft: Int?
) : CreditFileStatus() {
    /**
     * Value equality on both fields lets repeated identical statuses compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpRequiredStatus) return false

        if (mobilePhoneEnding != other.mobilePhoneEnding) return false
        if (sendOtpAttemptsLeft != other.sendOtpAttemptsLeft) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mobilePhoneEnding.hashCode()
        // Null attempts contribute 0, so hashes may collide with a count of 0 while equals still
        // keeps them apart.
        result = 31 * result + (sendOtpAttemptsLeft ?: 0)
        return result
    }

    override fun toString(): String {
        return "OtpRequired(mobilePhoneEnding=$mobilePhoneEnding, sendOtpAttemptsLeft=$sendOtpAttemptsLeft)"
    }
}
