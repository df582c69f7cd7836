/*
 * Outcomes of the membership check, each of which the view model turns into UI state.
 */
package app.emailverify

sealed class MembershipResult {
  data object NotVerified : MembershipResult()
  data object ServiceError : MembershipResult()
  data object NetworkError : MembershipResult()
  data object Success : MembershipResult()
}
