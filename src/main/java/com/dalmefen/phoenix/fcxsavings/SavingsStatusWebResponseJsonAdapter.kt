/*
 * Reads and writes the savings status response as JSON by hand. It matches field names through a
 * prebuilt options table and hands each value to a string adapter. Reading walks the object once
 * and keeps the last value seen for each field. It builds the response only after the object
 * closes, so both fields must be present and non-null.
 */
package com.dalmefen.phoenix.fcxsavings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingsStatusWebResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsStatusWebResponse>() {

    /**
     * The index order here fixes the numbers the reader branches on: message is 0 and
     * customerStatus is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "customerStatus")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): SavingsStatusWebResponse {
        var message: String? = null
        var customerStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // An explicit JSON null is rejected here, while a key that is missing
                    // altogether is caught after the loop.
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader
                        )
                }

                1 -> {
                    customerStatus = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customerStatus",
                            "customerStatus",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"message":"ok"} with no customerStatus key fails here with a
        // missing-property error.
        return SavingsStatusWebResponse(
            message = message
                ?: throw Util.missingProperty("message", "message", reader),
            customerStatus = customerStatus
                ?: throw Util.missingProperty("customerStatus", "customerStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SavingsStatusWebResponse?) {
        // A null value is refused, so callers that want null output must wrap the adapter.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("customerStatus")
        stringAdapter.toJson(writer, value.customerStatus)

        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SavingsStatusWebResponse").append(')')
    }
}
