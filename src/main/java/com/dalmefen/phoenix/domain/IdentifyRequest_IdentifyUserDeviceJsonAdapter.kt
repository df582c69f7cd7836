/*
 * Converts IdentifyRequest.IdentifyUserDevice to and from a JSON object holding one "blackBox"
 * string, using Moshi. fromJson records in a bitmask whether blackBox was present. If it was, it
 * calls the primary constructor directly. If not, it looks up Kotlin's default-arguments
 * constructor by reflection, caches it, and lets that constructor fill the default. toJson always
 * writes the field.
 */
package com.dalmefen.phoenix.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdentifyRequest_IdentifyUserDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<IdentifyRequest.IdentifyUserDevice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blackBox")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "blackBox")

    /**
     * Volatile makes a constructor cached by one thread visible to others. If two threads race,
     * each does the lookup and the result is the same.
     */
    @Volatile
    private var constructorRef: Constructor<IdentifyRequest.IdentifyUserDevice>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IdentifyRequest.IdentifyUserDevice)"

    override fun fromJson(reader: JsonReader): IdentifyRequest.IdentifyUserDevice {
        var blackBox: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than stored. Only an absent
                    // key falls back to the default.
                    blackBox = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blackBox", "blackBox", reader)
                    // -1 with bit 0 cleared gives -2, meaning blackBox was read.
                    mask0 = -2
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means every property came from JSON, so no reflection is needed.
        if (mask0 == -2) {
            return IdentifyRequest.IdentifyUserDevice(blackBox as String)
        }
        val localConstructor = this.constructorRef
            ?: IdentifyRequest.IdentifyUserDevice::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For input {} the arguments are (null, -1, null). Bit 0 is set, so the constructor
        // substitutes the declared default for blackBox.
        return localConstructor.newInstance(blackBox, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: IdentifyRequest.IdentifyUserDevice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blackBox")
        stringAdapter.toJson(writer, value_.blackBox)
        writer.endObject()
    }
}
