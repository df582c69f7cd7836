/*
 * A CardContent object keyed "cc"; CcScreen uses the same key with CardContentBase.
 */
package analytics

object CcDetailsScreen : CardContent("cc")
