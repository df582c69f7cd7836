/*
 * Reads and writes PrePopulationResponse as a JSON object with the keys currentAddress,
 * dateOfBirth and name, passing each value to a Moshi adapter for its type. fromJson records which
 * keys appeared in a bit mask and then picks either the plain constructor or a reflective defaults
 * constructor, which it looks up once and caches. toJson always writes all three keys.
 */
package com.dalmefen.phoenix.registration

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PrePopulationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrePopulationResponse>() {
    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentAddress", "dateOfBirth",
            "name")

    private val currentAddressAdapter: JsonAdapter<Address?> =
            moshi.adapter(Address::class.java, emptySet(), "currentAddress")

    private val dateOfBirthAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "dateOfBirth")

    private val nameAdapter: JsonAdapter<Name?> = moshi.adapter(Name::class.java, emptySet(), "name")

    @Volatile
    private var constructorCache: Constructor<PrePopulationResponse>? = null

    /**
     * 43 is the exact length of the resulting label: 21 plus 21 plus 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PrePopulationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrePopulationResponse {
        var currentAddress: Address? = null
        var dateOfBirth: String? = null
        var name: Name? = null
        // Starts with all bits set, and each key found clears its own bit (1, 2 or 4), so a bit
        // still set marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentAddress = currentAddressAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    dateOfBirth = dateOfBirthAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 1, 2 and 4 are all cleared. For example, if only name is present
        // the mask is -1 and not 4, which is 0xfffffffb, so the low two bits stay set and the
        // defaults path leaves currentAddress and dateOfBirth at null.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PrePopulationResponse(
                    currentAddress as Address?,
                    dateOfBirth as String?,
                    name as Name?
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrePopulationResponse> = this.constructorCache ?:
                    PrePopulationResponse::class.java.getDeclaredConstructor(Address::class.java,
                    String::class.java, Name::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with their defaults.
            localConstructor.newInstance(
                currentAddress,
                dateOfBirth,
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrePopulationResponse?) {
        // A null response is not written as JSON null; callers that need that must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentAddress")
        currentAddressAdapter.toJson(writer, value_.currentAddress)
        writer.name("dateOfBirth")
        dateOfBirthAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
