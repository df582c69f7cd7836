/*
 * Credit score alert destination; deeplinkAlertId is nullable, so it can be built without an id.
 */
package navigation

data class CreditScoreAlertFlow(val deeplinkAlertId: String?) : Screen()
