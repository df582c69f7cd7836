/*
 * Converts CreateBroadbandRequest to and from JSON with Moshi. One String adapter handles every
 * string key, and the BroadbandProductData adapter handles productData. fromJson reads keys in any
 * order, skips unknown ones and uses a bitmask to track whether dateSource and productType were
 * given. When both were, it calls the normal constructor; otherwise a cached synthetic defaults
 * constructor gives the missing ones their declared strings.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateBroadbandRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateBroadbandRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keyDate", "dateSource",
        "dateType", "productType", "productData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "keyDate")

    private val broadbandProductDataAdapter: JsonAdapter<BroadbandProductData> =
        moshi.adapter(BroadbandProductData::class.java, emptySet(), "productData")

    @Volatile
    private var constructorRef: Constructor<CreateBroadbandRequest>? = null

    override fun fromJson(reader: JsonReader): CreateBroadbandRequest {
        var keyDate: String? = null
        var dateSource: String? = null
        var dateType: String? = null
        var productType: String? = null
        var productData: BroadbandProductData? = null
        // Bit 1 stands for dateSource and bit 3 for productType, the two properties with defaults.
        // Reading either key clears its bit.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Every string field rejects an explicit JSON null, including the defaulted
                    // ones, so a null never falls back to a default.
                    keyDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyDate",
                            "keyDate", reader)

                }
                1 -> {
                    dateSource = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("dateSource", "dateSource", reader)

                    mask = mask and 0x00000002.inv()
                }
                2 -> dateType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateType", "dateType", reader)

                3 -> {
                    productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productType", "productType", reader)

                    mask = mask and 0x00000008.inv()
                }
                4 -> productData = broadbandProductDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productData", "productData", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff5 has only bits 1 and 3 cleared, so this path runs only when both defaulted
        // keys appeared. A cleared bit means a non-null value was stored, which is why the casts
        // below hold.
        if (mask == 0xfffffff5.toInt()) {
            // All parameters with defaults were read, call the constructor directly.
            return CreateBroadbandRequest(
                keyDate = keyDate ?: throw Util.missingProperty("keyDate", "keyDate", reader),
                dateSource = dateSource as String,
                dateType = dateType ?: throw Util.missingProperty("dateType", "dateType", reader),
                productType = productType as String,
                productData = productData ?: throw Util.missingProperty("productData",
                        "productData", reader)
            )
        }
        // The lookup adds the int mask and the marker type after the five property types. The
        // result is cached for later reads that lack a defaulted key.
        val constructorRef = this.constructorRef ?: CreateBroadbandRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                BroadbandProductData::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required properties are still checked here. Example: a body without dateSource or
        // productType leaves mask 0xffffffff. Both nulls are passed, and the set bits make the
        // constructor substitute USER_SUPPLIED and BROADBAND.
        return constructorRef.newInstance(
                keyDate ?: throw Util.missingProperty("keyDate", "keyDate", reader),
                dateSource,
                dateType ?: throw Util.missingProperty("dateType", "dateType", reader),
                productType,
                productData ?: throw Util.missingProperty("productData", "productData", reader),
                mask,
                null
        )
    }

    /**
     * Every key is written, including the defaulted ones, so default values appear explicitly in
     * the output.
     */
    override fun toJson(writer: JsonWriter, value_: CreateBroadbandRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyDate")
        stringAdapter.toJson(writer, value_.keyDate)
        writer.name("dateSource")
        stringAdapter.toJson(writer, value_.dateSource)
        writer.name("dateType")
        stringAdapter.toJson(writer, value_.dateType)
        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)
        writer.name("productData")
        broadbandProductDataAdapter.toJson(writer, value_.productData)
        writer.endObject()
    }

    override fun toString(): String {
        // The text is 21 plus 22 plus 1 characters, which equals the capacity of 44.
        return StringBuilder(44).apply { append("GeneratedJsonAdapter(").append("CreateBroadbandRequest").append(')') }.toString()
    }
}
