/*
 * Reads and writes CreateHomeInsuranceProductRequest as a JSON object with five named fields. The
 * string fields share one String adapter, and productData goes to the HomeInsuranceProductData
 * adapter. fromJson collects each field into a nullable local, rejects explicit nulls, and records
 * in a bit mask which defaulted fields were seen. When both dateSource and dateType appear, it
 * calls the primary constructor directly. Otherwise it calls the defaults constructor by
 * reflection and caches it in constructorRef. toJson writes every field, defaults included.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [CreateHomeInsuranceProductRequest].
 */
class CreateHomeInsuranceProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateHomeInsuranceProductRequest>() {
    /**
     * Name order fixes the indexes selectName returns, which the when branches in fromJson match
     * as 0 to 4; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keyDate",
            "dateSource",
            "dateType",
            "productType",
            "productData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "keyDate")

    private val homeInsuranceProductDataAdapter: JsonAdapter<HomeInsuranceProductData> =
            moshi.adapter<HomeInsuranceProductData>(HomeInsuranceProductData::class.java,
            emptySet(), "productData")

    /**
     * Looked up lazily on the first read that lacks a defaulted field; volatile so a constructor
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<CreateHomeInsuranceProductRequest>? = null

    @SuppressWarnings("all")
    override fun fromJson(reader: JsonReader): CreateHomeInsuranceProductRequest {
        var keyDate: String? = null
        var dateSource: String? = null
        var dateType: String? = null
        var productType: String? = null
        var productData: HomeInsuranceProductData? = null

        reader.beginObject()
        // All bits start set, and a set bit tells the defaults constructor to use the Kotlin
        // default for that parameter, so bits are cleared only for defaulted fields that were
        // read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keyDate = stringAdapter.fromJson(reader)
                    if (keyDate == null) {
                        throw Util.unexpectedNull("keyDate", "keyDate", reader)
                    }
                }
                1 -> {
                    dateSource = stringAdapter.fromJson(reader)
                    if (dateSource == null) {
                        throw Util.unexpectedNull("dateSource", "dateSource", reader)
                    }
                    // Clears bit 1 (value 2), the dateSource parameter position, so the value read
                    // is kept rather than replaced by USER_SUPPLIED.
                    mask0 = mask0 and 0.inv().xor(2)
                }
                2 -> {
                    dateType = stringAdapter.fromJson(reader)
                    if (dateType == null) {
                        throw Util.unexpectedNull("dateType", "dateType", reader)
                    }
                    // Clears bit 2 (value 4) for dateType; required fields have no bit because
                    // they have no default.
                    mask0 = mask0 and 0.inv().xor(4)
                }
                3 -> {
                    productType = stringAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }
                4 -> {
                    productData = homeInsuranceProductDataAdapter.fromJson(reader)
                    if (productData == null) {
                        throw Util.unexpectedNull("productData", "productData", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, reached only when both dateSource and dateType were
        // present, so the non-null assertions below cannot fail.
        if (mask0 == -7) {
            return CreateHomeInsuranceProductRequest(
                    keyDate ?: throw Util.missingProperty("keyDate", "keyDate", reader),
              dateSource!!,
              dateType!!,
                    productType ?: throw Util.missingProperty("productType", "productType", reader),
                productData ?: throw Util.missingProperty("productData", "productData", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<CreateHomeInsuranceProductRequest>? =
                constructorRef
            if (localConstructor == null) {
                // Parameters are the five properties, then the Int mask and a marker argument
                // passed as null; for example, when only dateType is given the mask is -5, bit 1
                // stays set, and dateSource becomes USER_SUPPLIED.
                localConstructor = CreateHomeInsuranceProductRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, HomeInsuranceProductData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Required fields missing from the JSON still throw here before the constructor runs.
            return localConstructor!!.newInstance(
            keyDate ?: throw Util.missingProperty("keyDate", "keyDate", reader),
            dateSource,
            dateType,
            productType ?: throw Util.missingProperty("productType", "productType", reader),
            productData ?: throw Util.missingProperty("productData", "productData", reader),
                    mask0,null)
        }
    }

    /**
     * Writes all five names in a fixed order, so a round trip emits dateSource and dateType even
     * when they held defaults.
     */
    override fun toJson(writer: JsonWriter, value: CreateHomeInsuranceProductRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyDate")
        stringAdapter.toJson(writer, value.keyDate)
        writer.name("dateSource")
        stringAdapter.toJson(writer, value.dateSource)
        writer.name("dateType")
        stringAdapter.toJson(writer, value.dateType)
        writer.name("productType")
        stringAdapter.toJson(writer, value.productType)
        writer.name("productData")
        homeInsuranceProductDataAdapter.toJson(writer, value.productData)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CreateHomeInsuranceProductRequest").append(')')
    }
}
