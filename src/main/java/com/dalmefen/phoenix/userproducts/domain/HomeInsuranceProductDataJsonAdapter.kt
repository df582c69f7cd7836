/*
 * Reads and writes HomeInsuranceProductData as a JSON object with currentPolicy and property,
 * handing each to the adapter for its type. fromJson records whether currentPolicy appeared in a
 * one-bit mask. If it did, the primary constructor is called; otherwise the defaults constructor
 * is looked up once by reflection and cached in constructorRef.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [HomeInsuranceProductData].
 */
class HomeInsuranceProductDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeInsuranceProductData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currentPolicy", "property")

    /**
     * Accepts JSON null because currentPolicy may be null; no null check follows its read.
     */
    private val nullableUserProductCurrentPolicyAdapter:
            JsonAdapter<UserProductCurrentPolicy?> =
            moshi.adapter<UserProductCurrentPolicy>(UserProductCurrentPolicy::class.java,
            emptySet(), "currentPolicy")

    private val userProductPropertyAdapter: JsonAdapter<UserProductProperty> =
            moshi.adapter<UserProductProperty>(UserProductProperty::class.java, emptySet(), "property")

    @Volatile
    private var constructorRef: Constructor<HomeInsuranceProductData>? = null

    @SuppressWarnings("all")
    override fun fromJson(reader: JsonReader): HomeInsuranceProductData {
        var currentPolicy: UserProductCurrentPolicy? = null
        var property: UserProductProperty? = null

        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentPolicy = nullableUserProductCurrentPolicyAdapter.fromJson(reader)
                    // Clears bit 0 (value 1) even when the value read is JSON null, so an explicit
                    // null and an absent name both end with currentPolicy null, but through
                    // different constructors.
                    mask0 = mask0 and 0.inv().xor(1)
                }
                1 -> {
                    property = userProductPropertyAdapter.fromJson(reader)
                    if (property == null) {
                        // Errors name the property as property_ while the JSON key is property.
                        throw Util.unexpectedNull("property_", "property", reader)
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
        // -1 with bit 0 cleared is -2; any other value means currentPolicy was absent and its
        // default applies.
        if (mask0 == -2) {
            return HomeInsuranceProductData(
                currentPolicy,
                property ?: throw Util.missingProperty("property_", "property", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<HomeInsuranceProductData>? = constructorRef
            if (localConstructor == null) {
                // Parameters are currentPolicy, property, the Int mask and a marker argument
                // passed as null.
                localConstructor = HomeInsuranceProductData::class.java.getDeclaredConstructor(UserProductCurrentPolicy::class.java, UserProductProperty::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(
            currentPolicy,
            property ?: throw Util.missingProperty("property_", "property", reader),
                    mask0,null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeInsuranceProductData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPolicy")
        // A null currentPolicy still goes through the nullable adapter; whether the name appears
        // in the output depends on the writer's null settings.
        nullableUserProductCurrentPolicyAdapter.toJson(writer, value.currentPolicy)
        writer.name("property")
        userProductPropertyAdapter.toJson(writer, value.property)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HomeInsuranceProductData").append(')')
    }
}
