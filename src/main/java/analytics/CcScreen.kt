/*
 * A CardContentBase object keyed "cc"; CcDetailsScreen uses the same key with CardContent.
 */
package analytics

object CcScreen : CardContentBase("cc")
