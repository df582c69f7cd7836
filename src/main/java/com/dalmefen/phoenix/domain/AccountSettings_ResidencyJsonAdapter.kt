/*
 * Converts AccountSettings.Residency to and from a JSON object whose only key, address, is
 * required and is handled by Moshi's adapter for Address. Unknown keys are skipped while reading.
 * The object is built only after the whole JSON object is consumed.
 */
package com.dalmefen.phoenix.domain

import com.dalmefen.phoenix.domain.address.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountSettings_ResidencyJsonAdapter
(moshi: Moshi): JsonAdapter<AccountSettings.Residency>() {

    private val options = JsonReader.Options.of("address")

    private val addressAdapter: JsonAdapter<Address> =
            moshi.adapter(Address::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): AccountSettings.Residency {
        var address: Address? = null
        reader.beginObject()

        while(reader.hasNext()){
            when(reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null address fails here at once, and an absent one fails after endObject,
                    // so a Residency never holds a null address.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                }
            }
        }

        reader.endObject()

        return AccountSettings.Residency(
                address = address ?: throw Util.missingProperty("address", "address", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AccountSettings.Residency?) {
        // Writing a null Residency throws instead of emitting a JSON null.
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AccountSettings.Residency"})"
    }


}
