/*
 * Converts PromptUserAction to and from JSON with Moshi. fromJson matches keys by index, reads the
 * required fields through a non-null string adapter and acknowledge through a nullable one, and
 * records in a bit mask whether acknowledge appeared. If it did, the primary constructor runs;
 * otherwise a reflected default-aware constructor, cached in constructorRef, receives the mask.
 * toJson writes all four keys in a fixed order.
 */
package com.dalmefen.phoenix.domain.prompts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PromptUserActionJsonAdapter(moshi: Moshi) : JsonAdapter<PromptUserAction>() {

    /**
     * The order here fixes the indices selectName returns: 0 action, 1 text, 2 actionData, 3
     * acknowledge.
     */
    private val options = JsonReader.Options.of("action", "text", "actionData", "acknowledge")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "action")

    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "acknowledge")

    override fun toString(): String =
        "GeneratedJsonAdapter(PromptUserAction)"

    override fun fromJson(reader: JsonReader): PromptUserAction {
        var action: String? = null
        var text: String? = null
        var actionData: String? = null
        var acknowledge: String? = null

        // Bits left set mark parameters that fall back to their defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value, so extra JSON fields
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here; a key that never appears is caught later by
                // missingProperty.
                0 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> actionData = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionData", "actionData", reader)
                3 -> {
                    acknowledge = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), the acknowledge parameter's default flag: -1 and -9
                    // leaves every bit set except that one.
                    mask = mask and -9
                }
            }
        }
        reader.endObject()

        // Equals -9 only when acknowledge was read, even as null, so no parameter needs its
        // default.
        return if (mask == -9) {
            PromptUserAction(
                action = action ?: throw Util.missingProperty("action", "action", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                actionData = actionData
                    ?: throw Util.missingProperty("actionData", "actionData", reader),
                acknowledge = acknowledge
            )
        } else {
            // Looked up once and stored in constructorRef; its signature is the four strings, an
            // int mask and a marker type.
            val localConstructor = this.constructorRef
                ?: PromptUserAction::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Passing the mask with bit 3 still set makes acknowledge take its declared default of
            // null; the final null fills the marker slot.
            localConstructor.newInstance(
                action ?: throw Util.missingProperty("action", "action", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                actionData ?: throw Util.missingProperty("actionData", "actionData", reader),
                acknowledge,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromptUserAction?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("actionData")
        stringAdapter.toJson(writer, value.actionData)
        writer.name("acknowledge")
        nullableStringAdapter.toJson(writer, value.acknowledge)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PromptUserAction>? = null
}
