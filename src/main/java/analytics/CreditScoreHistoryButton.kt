/*
 * Singleton analytics component whose identifier is "creditScoreHistoryButton".
 */
package analytics

object CreditScoreHistoryButton : Component("creditScoreHistoryButton")
