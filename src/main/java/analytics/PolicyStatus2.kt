/*
 * Fixed set of status property values keyed status; each object is one shared instance, usable in
 * exhaustive when checks.
 */
package analytics

sealed class PolicyStatus2(status: String): Property("status", status) {
    object Active: PolicyStatus2("active")
    object Ended: PolicyStatus2("ended")
    object EndingSoon: PolicyStatus2("endingSoon")
    object StartingSoon: PolicyStatus2("startingSoon")

    companion object
}
