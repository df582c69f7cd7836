/*
 * A CardContentBase object keyed "loans"; LoansDetailsScreen uses the same key with CardContent.
 */
package analytics

object LoansScreen : CardContentBase("loans")
