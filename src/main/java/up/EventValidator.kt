/*
 * Checks analytics event names and parameter keys against naming rules, gathers every problem as a
 * message, and hands the result on through caller-supplied callbacks. dispatchEvent calls
 * sanitizeEvent, which always reports the collected messages, even an empty list, before returning
 * the name, the surviving parameters and a success flag. Only a successful result is dispatched,
 * with or without a Bundle.
 */
package up

import android.os.Bundle
import androidx.core.os.bundleOf

class EventValidator {

    private fun containsReservedPrefix(name: String): Boolean {
        return listOf("ga", "google", "firebase").any { prefix -> name.startsWith(prefix) }
    }

    /**
     * Replaces every character that is not a letter or digit, underscores included, so "my
     * event-1" becomes "my_event_1".
     */
    private fun sanitizeName(name: String): String {
        return name.map { if (it.isLetterOrDigit()) it else '_' }
            .joinToString("")
    }

    fun dispatchEvent(
        eventName: String,
        properties: Map<*, *>,
        bundleEvent: (String, Bundle) -> Unit,
        event: (String) -> Unit,
        errorEvent: (List<String>) -> Unit
    ) {
        val (sanitizedName, sanitizedParameters, success) = sanitizeEvent(eventName, properties, errorEvent)
        if (success) {
            // An empty map, for example when every key was rejected, logs the bare name rather
            // than an empty Bundle.
            if (sanitizedParameters.isNotEmpty()) {
                bundleEvent(sanitizedName, bundleOf(*sanitizedParameters.toList().toTypedArray()))
            } else {
                event(sanitizedName)
            }
        }
    }

    fun sanitizeEvent(
        eventName: String,
        properties: Map<*, *>,
        errorEvent: (List<String>) -> Unit
    ): Triple<String, Map<String, String>, Boolean> {
        var success = true
        val errors = mutableListOf<String>()
        var sanitizedEventName = eventName
        if (containsReservedPrefix(eventName)) {
            errors.add("Event name '$eventName' has a disallowed prefix")
            success = false
        }
        if (eventName.length > 40) {
            errors.add("Event name '$eventName' exceeds 40 characters.")
            success = false
        }
        if (eventName.firstOrNull()?.isLetter() != true) {
            errors.add("Event name '$eventName' must start with a letter.")
            success = false
        }
        if (eventName.any { !(it.isLetterOrDigit() || it == '_') }) {
            errors.add("Event name '$eventName' contains special characters or spaces; replacing with underscores.")
            success = false
            sanitizedEventName = sanitizeName(eventName)
        }

        // A rejected key drops only that parameter and leaves success untouched, while an overlong
        // value is cut, so a 600-character value keeps its first 500 characters.
        val sanitizedParameters = mutableMapOf<String, String>()
        properties.forEach { (originalKey, value) ->
            originalKey as String
            val stringValue = value.toString()

            var key = originalKey
            var invalid = false

            if (containsReservedPrefix(key)) {
                errors.add("Parameter key '$key' has a disallowed prefix")
                invalid = true
            }
            if (key.length > 40) {
                errors.add("Parameter key '$key' exceeds 40 characters")
                // A 45-character key is truncated to 40 and still flagged, so it is dropped; the
                // checks below see the truncated key.
                key = key.take(40)
                invalid = true
            }
            if (key.firstOrNull()?.isLetter() != true) {
                errors.add("Parameter key '$key' must start with a letter")
                invalid = true
            }
            if (key.any { !(it.isLetterOrDigit() || it == '_') }) {
                errors.add("Parameter key '$key' contains special characters or spaces; replacing with underscores.")
                // Unlike the other checks this one leaves invalid unset, so "item id" is stored as
                // "item_id"; two keys that end up identical keep whichever is processed last.
                key = sanitizeName(key)
            }
            val finalValue = if(stringValue.length > 500) stringValue.take(500) else stringValue
            if (!invalid) {
                sanitizedParameters[key] = finalValue
            }
        }
        errorEvent(errors)

        return Triple(sanitizedEventName, sanitizedParameters, success)
    }
}
