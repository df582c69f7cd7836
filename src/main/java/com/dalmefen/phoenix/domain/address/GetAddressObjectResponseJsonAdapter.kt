/*
 * Reads and writes GetAddressObjectResponse as a JSON object with one required items key. The list
 * and each Address inside it are handed to Moshi adapters.
 */
package com.dalmefen.phoenix.domain.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAddressObjectResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAddressObjectResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Built from a parameterized List<Address> type so that Moshi can resolve the element type at
     * runtime.
     */
    private val listOfAddressAdapter: JsonAdapter<List<Address>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Address::class.java), emptySet(), "items")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetAddressObjectResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetAddressObjectResponse {
        var items: List<Address>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for items throws at once; a repeated items key replaces the
                // earlier list.
                0 -> items = listOfAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items", "items", reader)
            }
        }
        reader.endObject()
        // A missing items key throws missingProperty, since items gets no fallback value. Unknown
        // keys were already skipped by the -1 branch.
        return GetAddressObjectResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetAddressObjectResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfAddressAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
