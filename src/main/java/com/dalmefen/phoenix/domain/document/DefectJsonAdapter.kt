/*
 * Reads and writes Defect as a JSON object with a title string and an items list of strings, and
 * both are required. Parsing collects each field into a local and skips unknown keys together with
 * their values. After the closing brace it reports any field that was never seen. Writing always
 * emits title first and then items.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DefectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Defect>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

    private val stringAdapter: JsonAdapter<String>
            = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The parameterized List<String> type lets Moshi resolve an adapter for a list whose elements
     * are strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "items")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Defect {
        var title: String? = null
        var items: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws here, but an empty string or an empty list
                // is accepted.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> items = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw missingProperty here, after the whole object has been consumed; a
        // repeated key keeps the last value read.
        return Defect(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * Null input throws before anything is written, so the writer is left untouched.
     */
    override fun toJson(writer: JsonWriter, value: Defect?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("items")
        listOfStringAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * 28 = 21 prefix characters + 6 for Defect + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Defect").append(')') }
}
