/*
 * A CardContent object keyed "mortgages", like CcDetailsScreen and LoansDetailsScreen with their
 * keys.
 */
package analytics

object MortgagesDetailsScreen : CardContent("mortgages")
