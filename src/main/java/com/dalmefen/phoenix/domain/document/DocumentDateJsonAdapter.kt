/*
 * Converts DocumentDate to and from a JSON object in which date and days are required and status
 * may be null or absent. Each key is matched by index against the option list and decoded with an
 * adapter for its type. The date is built only after the object closes. Writing always passes all
 * three fields in a fixed order.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentDate>() {
    /**
     * Positions 0, 1 and 2 in this list map to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "days", "status")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "date")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "days")
    private val nullableDocumentStatusItemAdapter: JsonAdapter<DocumentStatusItem?> =
        moshi.adapter<DocumentStatusItem?>(DocumentStatusItem::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): DocumentDate {
        var date: String? = null
        var days: Int? = null
        var status: DocumentStatusItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                    reader)
                // A JSON null for days raises an error instead of becoming 0.
                1 -> days = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days", "days",
                    reader)
                // There is no null check here, so an explicit null and a missing key both leave
                // status null.
                2 -> status = nullableDocumentStatusItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // days is held in a nullable local, so a missing key can be told apart from a real value
        // such as 0.
        return DocumentDate(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            days = days ?: throw Util.missingProperty("days", "days", reader),
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("days")
        intAdapter.toJson(writer, value_.days)
        writer.name("status")
        // status is handed to the writer even when it is null; whether the key then appears
        // depends on the writer's null settings.
        nullableDocumentStatusItemAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DocumentDate").append(')')
    }
}
