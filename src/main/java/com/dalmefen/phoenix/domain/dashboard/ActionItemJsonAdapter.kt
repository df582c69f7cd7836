/*
 * Converts an ActionItem to and from a JSON object that holds a required title string and a
 * required deepLink object, using Moshi. The deepLink value is handed to the DeepLinkAction
 * adapter taken from the same Moshi instance, so that adapter's own rules apply inside it.
 * fromJson fills fields by their position in the options table and skips unknown keys along with
 * their values. It checks for missing fields only after the object ends.
 */
package com.dalmefen.phoenix.domain.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionItem>() {
    /**
     * Positions 0 and 1 in this list are the numbers matched in fromJson's when branches;
     * reordering the list without changing the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "deepLink")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "title")
    private val deepLinkActionAdapter: JsonAdapter<DeepLinkAction> =
        moshi.adapter<DeepLinkAction>(DeepLinkAction::class.java, emptySet(), "deepLink")

    public override fun fromJson(reader: JsonReader): ActionItem {
        var title: String? = null
        var deepLink: DeepLinkAction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                // Both an explicit null and an absent deepLink fail, but with different
                // exceptions: unexpectedNull here, missingProperty after the loop.
                1 -> deepLink = deepLinkActionAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deepLink", "deepLink", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays,
                    // so an unknown key never throws the loop off.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActionItem(
            title ?: throw Util.missingProperty("title", "title", reader),
            deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ActionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("deepLink")
        deepLinkActionAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ActionItem").append(')')
    }
}
