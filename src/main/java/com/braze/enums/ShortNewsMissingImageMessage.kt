package com.braze.enums

import org.json.JSONObject

/**
 * Builds, only when invoked, a log message for a Short News card JSON with no image URL, with the
 * full JSON in the text.
 */
internal class ShortNewsMissingImageMessage(val json: JSONObject) : () -> Any {
    override fun invoke(): Any =
        "Short News card doesn't contain image url, parsing type as Text Announcement. JSON: $json"
}
