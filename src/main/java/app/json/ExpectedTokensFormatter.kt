/*
 * Joins names into one phrase with commas between items and " or " before the last, so [a, b, c]
 * becomes "a, b or c".
 */
package app.json

object ExpectedTokensFormatter {
    fun joinAlternatives(options: List<String>): String {
        val sb = StringBuilder()
        options.forEachIndexed { i, e ->
            if (i > 0 && i == options.size - 1) {
                sb.append(" or ")
            } else if (i > 0) {
                sb.append(", ")
            }
            sb.append(e)
        }
        return sb.toString()
    }
}
