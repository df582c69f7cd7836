/*
 * Converts between JSON objects and DocumentStatusItem with Moshi, matching the four keys in
 * options to the value, shortDescription, description and action properties. fromJson reads each
 * field into a local and records in a bit mask which of the three optional fields were present. It
 * then builds the item either through the plain constructor or through a cached reflective
 * constructor that fills in defaults. toJson writes every property back under the same keys, and
 * value must be present and non-null.
 */
package com.dalmefen.phoenix.domain.document

import com.dalmefen.phoenix.domain.dashboard.ActionItem
import com.dalmefen.phoenix.domain.status.Status
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [DocumentStatusItem].
 */
public class DocumentStatusItemJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentStatusItem>() {
    /**
     * The key order fixes the indexes that selectName returns, so the when branches in fromJson
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "shortDescription",
            "description", "action")

    private val statusAdapter: JsonAdapter<Status> = moshi.adapter<Status>(Status::class.java,
            emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "shortDescription")

    private val nullableActionItemAdapter: JsonAdapter<ActionItem?> =
            moshi.adapter<ActionItem?>(ActionItem::class.java, emptySet(), "action")

    /**
     * Looked up on first need and reused afterwards; concurrent first callers may each look it up,
     * but each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DocumentStatusItem>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DocumentStatusItem").append(')')
    }

    override fun fromJson(reader: JsonReader): DocumentStatusItem {
        var value_: Status? = null
        var shortDescription: String? = null
        var description: String? = null
        var action: ActionItem? = null
        // Starts with all bits set; reading shortDescription, description or action clears bit 2,
        // 4 or 8. Example: with only value and shortDescription present, the result is -1 and not
        // 2 = -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // value has no mask bit: an explicit null throws here, and an absent key throws
                // when the item is built after the loop.
                0 -> value_ = statusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
                1 -> {
                    shortDescription = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("shortDescription", "shortDescription", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    action = nullableActionItemAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -15 is -1 with bits 2, 4 and 8 cleared, so all three optional fields were read non-null
        // and the casts below cannot fail.
        if (mask0 == -15) {
            return DocumentStatusItem(
                    value_ ?: throw Util.missingProperty("value__", "value", reader),
                    shortDescription as String,
                    description as String,
                    action
            )
        } else {
            // Otherwise the mask goes to the defaults constructor, whose set bits make those
            // parameters take their declared defaults; in the -3 example, description and action
            // use their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DocumentStatusItem> = this.constructorRef ?:
                    (DocumentStatusItem::class.java.getDeclaredConstructor(Status::class.java, String::class.java,
                            String::class.java, ActionItem::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it })

            return localConstructor.newInstance(
                    value_ ?: throw Util.missingProperty("value__", "value", reader),
                    shortDescription,
                    description,
                    action,
                    mask0,
                    null
            )
        }
    }

    /**
     * Null input is rejected; callers that need nulls must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DocumentStatusItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        statusAdapter.toJson(writer, value_.value)

        writer.name("shortDescription")
        stringAdapter.toJson(writer, value_.shortDescription)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("action")
        nullableActionItemAdapter.toJson(writer, value_.action)

        writer.endObject()
    }
}
