/*
 * Singleton screen identifier passing "mortgages" to the CardContentBase constructor.
 */
package analytics

object MortgagesScreen : CardContentBase("mortgages")
