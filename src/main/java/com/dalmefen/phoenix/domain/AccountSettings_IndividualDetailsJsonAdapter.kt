/*
 * Converts AccountSettings.IndividualDetails to and from a JSON object whose keys name and
 * dateOfBirth are both required. Reading keeps each key's value in a local and skips unknown keys.
 * It builds the object only once the object has been read to its end. The name goes through
 * Moshi's adapter for Name, and the date of birth stays a raw string with no format check. Writing
 * emits both keys in that order.
 */
package com.dalmefen.phoenix.domain

import com.dalmefen.phoenix.domain.name.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountSettings_IndividualDetailsJsonAdapter
(moshi: Moshi): JsonAdapter<AccountSettings.IndividualDetails>() {

    // Index 0 is name and index 1 is dateOfBirth, matching the when branches.
    private val options = JsonReader.Options.of("name", "dateOfBirth")

    private val nameAdapter: JsonAdapter<Name> =
            moshi.adapter(Name::class.java, emptySet(), "name")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "dateOfBirth")

    override fun fromJson(reader: JsonReader): AccountSettings.IndividualDetails {
        var name: Name? = null
        var dob: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here as unexpected, and a key that never appears
                    // fails after endObject as missing. Both keys must therefore be present and
                    // non-null.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    dob = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth",
                            "dateOfBirth", reader)
                }
            }
        }
        reader.endObject()

        return AccountSettings.IndividualDetails(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                dateOfBirth = dob ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AccountSettings.IndividualDetails?) {
        // Null is rejected outright, so a caller writing an optional value needs the nullSafe
        // wrapper named in the message.
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("dateOfBirth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AccountSettings.IndividualDetails"})"
     }
}
