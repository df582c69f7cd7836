package app.feature

/**
 * Data class variants compare their cause as well. Throwable uses reference equality, so two
 * failures with different exception objects are unequal. That also makes the enclosing ui states
 * unequal.
 */
sealed class VerifyState {
    /**
     * Entry state.
     */
    data object Entry : VerifyState() {
        override fun toString(): String {
            return "Entry"
        }
    }

    /**
     * Sealed class for sending code results.
     */
    sealed class SendCodeState : VerifyState() {

        /**
         * Error closed state for send code operations.
         */
        data object ErrorClosed : SendCodeState() {
            /**
             * This prints the same as VerifyCodeState.ErrorClosed, so log text alone does not show
             * which phase closed.
             */
            override fun toString(): String {
                return "ErrorClosed"
            }
        }

        /**
         * Loading state for send code operations.
         */
        data object Loading : SendCodeState() {
            /**
             * This prints the same as VerifyCodeState.Loading. isLoading treats both phases alike.
             */
            override fun toString(): String {
                return "Loading"
            }
        }

        /**
         * Data class for generic errors when sending the code.
         */
        data class SomethingWentWrong(val cause: Throwable?) : SendCodeState()

        /**
         * Data class for network errors when sending the code.
         */
        data class NetworkError(val cause: Throwable?) : SendCodeState()

        /**
         * Data class for too many requests when sending the code.
         */
        data class TooManyRequests(val cause: Throwable?) : SendCodeState()

        /**
         * Success state for send code operations.
         */
        data object Success : SendCodeState() {
            /**
             * Success is neither loading nor failed, so it does not block actions.
             */
            override fun toString(): String {
                return "Success"
            }
        }
    }

    /**
     * Sealed class for verification results
     */
    sealed class VerifyCodeState : VerifyState() {

        /**
         * Error closed state for verification operations.
         */
        data object ErrorClosed : VerifyCodeState() {
            override fun toString(): String {
                return "ErrorClosed"
            }
        }

        /**
         * Loading state for verification operations
         */
        data object Loading : VerifyCodeState() {
            override fun toString(): String {
                return "Loading"
            }
        }

        /**
         * Data class for generic errors during verification
         */
        data class SomethingWentWrong(val cause: Throwable?) : VerifyCodeState()

        /**
         * Data class for network errors during verification
         */
        data class NetworkError(val cause: Throwable?) : VerifyCodeState()

        /**
         * Data class for invalid code verification errors
         */
        data class InvalidCode(val cause: Throwable?) : VerifyCodeState()

        /**
         * Data class for expired code verification errors
         */
        data class ExpiredCode(val cause: Throwable?) : VerifyCodeState()

        /**
         * Data class for too many retries during verification
         */
        data class RetriesExceeded(val cause: Throwable?) : VerifyCodeState()

        /**
         * Success state for verification operations
         */
        data object Success : VerifyCodeState() {
            override fun toString(): String {
                return "Success"
            }
        }

        /**
         * State for a failed refresh of the MFA state.
         */
        data object FailedToRefreshMFAState : VerifyCodeState() {
            /**
             * Only isRefreshFailed checks this state.
             */
            override fun toString(): String {
                return "FailedToRefreshMFAState"
            }
        }
    }
}
