/*
 * A CardContent object keyed "loans"; LoansScreen uses the same key with CardContentBase.
 */
package analytics

object LoansDetailsScreen : CardContent("loans")
