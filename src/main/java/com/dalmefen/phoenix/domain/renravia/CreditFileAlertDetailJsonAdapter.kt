/*
 * Reads and writes CreditFileAlertDetail as a JSON object with title and body strings, and both
 * fields share one String adapter. fromJson matches each name by its index in options and skips
 * unknown ones. It checks that both fields are present only after the object has ended.
 */
package com.dalmefen.phoenix.domain.renravia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditFileAlertDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditFileAlertDetail>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CreditFileAlertDetail {
        // Null marks a field that has not been seen yet, so these locals also act as presence
        // flags.
        var title: String? = null
        var body: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once, while a missing key is reported only when the
                // result is built.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> body = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A missing title is reported before a missing body; if a key appears twice, the last
        // value read is kept.
        return CreditFileAlertDetail(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditFileAlertDetail?) {
        // Null instances are rejected here, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreditFileAlertDetail").append(')') }
}
