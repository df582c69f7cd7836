/*
 * Turns any string into element text, using UNKNOWN when the input is null or empty.
 */
package app.share

import analytics.ElementText

class GenericElementText(name: String) : ElementText(name) {
    companion object {
        fun fromString(text: String?): ElementText {
            // Whitespace-only text such as " " is not empty, so it is kept as is.
            return if (text.isNullOrEmpty()) {
                GenericElementText("UNKNOWN")
            } else {
                GenericElementText(text)
            }
        }
    }
}
