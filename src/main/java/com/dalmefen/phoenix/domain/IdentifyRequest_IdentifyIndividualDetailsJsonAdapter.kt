/*
 * Converts IdentifyRequest.IdentifyIndividualDetails to and from a JSON object with five string
 * keys. fromJson reads keys in any order, skips names it does not know, and clears one mask bit
 * per key read. A complete object goes straight to the primary constructor. A partial object goes
 * through the cached default-arguments constructor, which fills in the missing fields. toJson
 * writes the five keys in a fixed order, including telephoneNumber when it is null.
 */
package com.dalmefen.phoenix.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdentifyRequest_IdentifyIndividualDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentifyRequest.IdentifyIndividualDetails>() {
    /**
     * Index order matters: dateOfBirth 0, firstName 1, lastName 2, title 3, telephoneNumber 4,
     * matching the mask bits cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth",
        "firstName", "lastName", "title", "telephoneNumber")
    /**
     * One adapter serves all four non-null String fields; dateOfBirth is just the name it was
     * requested under.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "dateOfBirth")
    /**
     * Accepts JSON null, which is what lets telephoneNumber hold null while the other strings
     * reject it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "telephoneNumber")

    @Volatile
    private var constructorRef: Constructor<IdentifyRequest.IdentifyIndividualDetails>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(IdentifyRequest.IdentifyIndividualDetails)"

    override fun fromJson(reader: JsonReader): IdentifyRequest.IdentifyIndividualDetails {
        var dateOfBirth: String?=null
        var firstName: String? =null
        var lastName: String? = null
        var title: String? = null
        var telephoneNumber: String?=null
        // Bits 0 to 4 track the five keys; a set bit means the field was absent and gets its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws here, while a missing key leaves bit 0 set so the
                    // default applies.
                    dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("firstName", "firstName", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // No null check: an explicit null is stored and still clears bit 4, so the
                    // result keeps that null instead of taking the default.
                    telephoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five keys read leaves 0xffffffe0 (bits 0 to 4 cleared), and only then are all four
        // String variables known to be non-null for the casts.
        return if (mask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            IdentifyRequest.IdentifyIndividualDetails(
                dateOfBirth = dateOfBirth as String,
                firstName = firstName as String,
                lastName = lastName as String,
                title = title as String,
                telephoneNumber = telephoneNumber
            )
        } else {
            // Example: input with only firstName and lastName gives mask 0xfffffff9, so bits 0, 3
            // and 4 make dateOfBirth, title and telephoneNumber take their defaults. The nulls
            // passed for those fields are ignored. The constructor is found once by its five
            // String, Int and marker parameter types, then cached.
            val localConstructor: Constructor<IdentifyRequest.IdentifyIndividualDetails> =
                this.constructorRef ?: IdentifyRequest.IdentifyIndividualDetails::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(dateOfBirth, firstName, lastName, title,
                telephoneNumber, mask, null)
        }
    }

    /**
     * Throws on a null object rather than writing JSON null; nullSafe() is needed for that.
     */
    override fun toJson(writer: JsonWriter, value_: IdentifyRequest.IdentifyIndividualDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // Passed through the nullable adapter, so a null telephoneNumber is written as an explicit
        // JSON null rather than omitted.
        writer.name("telephoneNumber")
        nullableStringAdapter.toJson(writer, value_.telephoneNumber)
        writer.endObject()
    }
}
