/*
 * Builds a Moshi adapter that reads a single JSON string into one of the `Status` objects. The
 * string is read leniently and then matched against fixed names. Any name it does not recognise
 * becomes `Unknown`.
 */
package app.json.adapters

import com.dalmefen.phoenix.domain.status.ActionRecommended
import com.dalmefen.phoenix.domain.status.ActionRequired
import com.dalmefen.phoenix.domain.status.Archived
import com.dalmefen.phoenix.domain.status.Clear
import com.dalmefen.phoenix.domain.status.Information
import com.dalmefen.phoenix.domain.status.NoAction
import com.dalmefen.phoenix.domain.status.Status
import com.dalmefen.phoenix.domain.status.Unknown
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class StatusJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type).isAssignableFrom(Status::class.java)) {
            return object : JsonAdapter<Status>() {
                override fun fromJson(reader: JsonReader): Status {
                    // Leniency lets an unquoted or single-quoted token be read as a string. The
                    // caller's setting is restored in `finally`, so it comes back even when
                    // reading or casting throws.
                    val wasLenient = reader.isLenient
                    reader.isLenient = true
                    val value = try {
                        // A JSON number is read as a Double, so the cast throws for it. A JSON
                        // null also makes the cast throw.
                        reader.readJsonValue() as String
                    } finally {
                        reader.isLenient = wasLenient
                    }
                    return parseStatus(value)
                }

                override fun toJson(writer: JsonWriter, value: Status?) {}
            }
        }

        return null
    }

    /**
     * The comparison is exact and case-sensitive. For example, "archived" gives `Archived`, but
     * "Archived" or "" gives `Unknown`.
     */
    private fun parseStatus(value: Any?): Status {
        return when (value) {
            "noAction" -> NoAction
            "actionRecommended" -> ActionRecommended
            "actionRequired" -> ActionRequired
            "information" -> Information
            "archived" -> Archived
            "clear" -> Clear
            else -> Unknown
        }
    }
}
