/*
 * Converts a JalleTecHistory to and from a JSON object whose one known field, "quotes", holds an
 * array of RecentQuoteHistoryDto. A list adapter from the supplied Moshi converts the elements.
 * fromJson builds the result only after the object closes, so a missing or null "quotes" fails
 * instead of giving an empty list.
 */
package com.dalmefen.phoenix.domain.jalletec

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JalleTecHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalleTecHistory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("quotes")

    /**
     * Resolved once per adapter instance; the "quotes" argument only labels this field in error
     * messages.
     */
    private val listOfRecentQuoteHistoryDtoAdapter: JsonAdapter<List<RecentQuoteHistoryDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                RecentQuoteHistoryDto::class.java), emptySet(), "quotes")

    override fun fromJson(reader: JsonReader): JalleTecHistory {
        var quotes: List<RecentQuoteHistoryDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "quotes" throws at once, with the reader's path in the message.
                0 -> quotes = listOfRecentQuoteHistoryDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quotes", "quotes", reader)
                -1 -> { // Unknown name, skip it.
                    // Extra fields are tolerated; the name and its value must both be skipped to
                    // keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list; if "quotes" appears twice, the last
        // value wins.
        return JalleTecHistory(
            quotes ?: throw Util.missingProperty("quotes", "quotes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JalleTecHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quotes")
        listOfRecentQuoteHistoryDtoAdapter.toJson(writer, value_.quotes)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JalleTecHistory").append(')')
    }
}
