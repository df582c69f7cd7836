/*
 * Maps FetchTopProductsResponse to and from a JSON object whose only recognised key is
 * topProducts. The list itself is handled by an adapter for List<TopProductData> obtained from
 * moshi.
 */
package com.dalmefen.phoenix.topproducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FetchTopProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchTopProductsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topProducts")

    private val topProductsAdapter: JsonAdapter<List<TopProductData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TopProductData::class.java), emptySet(), "topProducts")

    override fun fromJson(reader: JsonReader): FetchTopProductsResponse {
        // A missing topProducts key and a JSON null both leave this null, and no missing-property
        // check follows, so an empty object still parses.
        var topProducts: List<TopProductData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topProducts = topProductsAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped whole, so extra fields in the response do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchTopProductsResponse(topProducts = topProducts)
    }

    override fun toJson(writer: JsonWriter, value_: FetchTopProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topProducts")
        topProductsAdapter.toJson(writer, value_.topProducts)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact result length: 21 for the prefix, 24 for the type name and 1 for the
        // parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("FetchTopProductsResponse")
            append(')')
        }
    }
}
