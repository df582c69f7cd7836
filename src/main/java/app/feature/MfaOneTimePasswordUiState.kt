/*
 * Holds the MFA screen's current VerifyState, phone number and verification flag, and derives UI
 * conditions from that state. The predicates match object states with == and cause-carrying error
 * states with is, so any cause matches. equals, hashCode and toString are written by hand over the
 * same three properties, matching what a data class would generate.
 */
package app.feature

class MfaOneTimePasswordUiState(
    val verifyState: VerifyState = VerifyState.Entry,
    val phoneNumber: String = "",
    val isPhoneNumberVerified: Boolean = false,
) {
    /**
     * True while loading or after a send or verify failure.
     */
    fun isBlocked(): Boolean {
        return isLoading() || isSendCodeFailed() || isVerifyCodeFailed()
    }

    fun isActionDisabled(): Boolean {
        // This is a superset of isBlocked: ErrorClosed of either phase disables actions without
        // blocking. For example, SendCodeState.ErrorClosed gives isBlocked false but this true.
        return isLoading() || isSendCodeFailed() || isVerifyCodeFailed() ||
            verifyState == VerifyState.SendCodeState.ErrorClosed ||
            verifyState == VerifyState.VerifyCodeState.ErrorClosed
    }

    /**
     * Specific checks when sending codes
     */
    fun isSendCodeFailed(): Boolean {
        // SendCodeState.TooManyRequests is not counted here, so it neither blocks nor disables
        // actions.
        return verifyState is VerifyState.SendCodeState.SomethingWentWrong ||
            verifyState is VerifyState.SendCodeState.NetworkError
    }

    /**
     * Specific checks when verifying codes
     */
    fun isVerifyCodeFailed(): Boolean {
        // InvalidCode, ExpiredCode and RetriesExceeded are not counted as failures here.
        return verifyState is VerifyState.VerifyCodeState.SomethingWentWrong ||
            verifyState is VerifyState.VerifyCodeState.NetworkError
    }

    fun isLoading(): Boolean {
        return verifyState == VerifyState.SendCodeState.Loading ||
            verifyState == VerifyState.VerifyCodeState.Loading
    }

    /**
     * True when refreshing the MFA state failed.
     */
    fun isRefreshFailed(): Boolean {
        return verifyState is VerifyState.VerifyCodeState.FailedToRefreshMFAState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MfaOneTimePasswordUiState) return false

        if (verifyState != other.verifyState) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isPhoneNumberVerified != other.isPhoneNumberVerified) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses exactly the fields that equals compares, so equal states always hash equally.
        var result = verifyState.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + isPhoneNumberVerified.hashCode()
        return result
    }

    override fun toString(): String {
        return "MfaOneTimePasswordUiState(" +
            "verifyState=$verifyState, " +
            "phoneNumber=$phoneNumber, " +
            "isPhoneNumberVerified=$isPhoneNumberVerified" +
            ")"
    }
}
