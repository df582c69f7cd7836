/*
 * Reads and writes PromptsResponse as a JSON object whose only key is prompts, delegating each
 * list to an adapter Moshi resolves for List of Prompt. fromJson requires the key and rejects a
 * null value. toJson requires a non-null response.
 */
package com.dalmefen.phoenix.prompts

import com.dalmefen.phoenix.domain.prompts.Prompt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromptsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromptsResponse>() {

    override fun toString(): String = "GeneratedJsonAdapter(PromptsResponse)"

    private val promptsAdapter: JsonAdapter<List<Prompt>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Prompt::class.java),
        emptySet(),
        "prompts",
    )
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prompts",
    )

    override fun fromJson(reader: JsonReader): PromptsResponse {

        var promptsNullable: List<Prompt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, 0 for prompts, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for prompts throws here instead of being stored.
                    promptsNullable = promptsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prompts",
                        "prompts",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key is reported only after endObject, so a body such as {"other":1} is read in
        // full and then fails here.
        val prompts: List<Prompt> = promptsNullable ?: throw Util.missingProperty(
            "prompts",
            "prompts",
            reader,
        )

        return PromptsResponse(
            prompts = prompts,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromptsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The key is always written, even when the list is empty.
        writer.name("prompts")
        promptsAdapter.toJson(writer, value_.prompts)
        writer.endObject()
    }
}
