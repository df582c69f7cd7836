/*
 * Converts EnergyDocumentData to and from a JSON object with one key per property. fromJson
 * matches each key against a fixed name table and decodes its value with a type-specific delegate
 * adapter taken from Moshi when this adapter is built. It constructs the result only once the
 * whole object has been read. toJson writes the properties back in declaration order through the
 * same delegates.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [EnergyDocumentData], reading and writing each property by name.
 */
@Suppress("unused")
class EnergyDocumentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnergyDocumentData>() {
    /**
     * The position of each name here is the number matched by the when in fromJson. Reordering or
     * inserting a name without renumbering those branches would store values in the wrong
     * properties.
     */
    private val options = JsonReader.Options.of(
        "switchInProgress", "brand", "productName",
        "paymentFrequency", "paymentType", "applicationId", "tariffVariant", "rateType",
        "termMonths", "totalEstimatedSpend", "earlyExitFee", "variableRate"
    )
    /**
     * One adapter serves both boolean properties; the name passed last is used only in Moshi's
     * error messages, so only the first property using it is named there.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "switchInProgress")
    /**
     * Decoding of brand is left entirely to whatever adapter Moshi holds for DocumentBrand.
     */
    private val documentBrandAdapter: JsonAdapter<DocumentBrand> =
        moshi.adapter(DocumentBrand::class.java, emptySet(), "brand")
    /**
     * Shared by all six string properties, so the single name given here labels only productName
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productName")
    /**
     * The boxed Int type lets JSON null decode to null, which fromJson keeps for termMonths
     * instead of throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "termMonths")
    /**
     * Serves both totalEstimatedSpend and earlyExitFee.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "totalEstimatedSpend")

    /**
     * Reads one JSON object in a single pass, so keys may arrive in any order and a repeated key
     * overwrites the earlier value. A required property that is explicitly null fails inside the
     * loop, while one that is absent fails only when the result is built.
     */
    override fun fromJson(reader: JsonReader): EnergyDocumentData {
        var switchInProgress: Boolean? = null
        var brand: DocumentBrand? = null
        var productName: String? = null
        var paymentFrequency: String? = null
        var paymentType: String? = null
        var applicationId: String? = null
        var tariffVariant: String? = null
        var rateType: String? = null
        // Null here covers both an absent key and a JSON null, and both end as a null termMonths,
        // so the two cases cannot be told apart.
        var termMonths: Int? = null
        var totalEstimatedSpend: Double? = null
        var earlyExitFee: Double? = null
        var variableRate: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> switchInProgress = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("switchInProgress", "switchInProgress", reader)
                 1 -> brand = documentBrandAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brand", "brand", reader)
                 2 -> productName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productName", "productName", reader)
                 3 -> paymentFrequency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentFrequency", "paymentFrequency", reader)
                 4 -> paymentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentType", "paymentType", reader)
                 5 -> applicationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                 6 -> tariffVariant = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tariffVariant", "tariffVariant", reader)
                 7 -> rateType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rateType", "rateType", reader)
                 // No null check, since termMonths is the only property that may be null or
                 // missing.
                 8 -> termMonths = nullableIntAdapter.fromJson(reader)
                 9 -> totalEstimatedSpend = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalEstimatedSpend", "totalEstimatedSpend", reader)
                10 -> earlyExitFee = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("earlyExitFee", "earlyExitFee", reader)
                11 -> variableRate = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("variableRate", "variableRate", reader)
                -1 -> {
                    // Keys not in the table (selectName returns -1) are dropped together with
                    // their whole value, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop ends only when hasNext is false, so the reader is at the closing brace that
        // this call consumes.
        reader.endObject()

        // For example, a payload without earlyExitFee passes the loop but throws missingProperty
        // here, naming earlyExitFee. A payload with every key except termMonths builds normally
        // with termMonths = null.
        return EnergyDocumentData(
            switchInProgress = switchInProgress ?: throw Util.missingProperty("switchInProgress", "switchInProgress", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
            paymentFrequency = paymentFrequency ?: throw Util.missingProperty("paymentFrequency", "paymentFrequency", reader),
            paymentType = paymentType ?: throw Util.missingProperty("paymentType", "paymentType", reader),
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            tariffVariant = tariffVariant ?: throw Util.missingProperty("tariffVariant", "tariffVariant", reader),
            rateType = rateType ?: throw Util.missingProperty("rateType", "rateType", reader),
            termMonths = termMonths,
            totalEstimatedSpend = totalEstimatedSpend ?: throw Util.missingProperty("totalEstimatedSpend", "totalEstimatedSpend", reader),
            earlyExitFee = earlyExitFee ?: throw Util.missingProperty("earlyExitFee", "earlyExitFee", reader),
            variableRate = variableRate ?: throw Util.missingProperty("variableRate", "variableRate", reader)
        )
    }

    /**
     * A null value_ is refused rather than written as JSON null; callers that need null output
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EnergyDocumentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("switchInProgress"); booleanAdapter.toJson(writer, value_.switchInProgress)
        writer.name("brand"); documentBrandAdapter.toJson(writer, value_.brand)
        writer.name("productName"); stringAdapter.toJson(writer, value_.productName)
        writer.name("paymentFrequency"); stringAdapter.toJson(writer, value_.paymentFrequency)
        writer.name("paymentType"); stringAdapter.toJson(writer, value_.paymentType)
        writer.name("applicationId"); stringAdapter.toJson(writer, value_.applicationId)
        writer.name("tariffVariant"); stringAdapter.toJson(writer, value_.tariffVariant)
        writer.name("rateType"); stringAdapter.toJson(writer, value_.rateType)
        // Unlike the other properties this one can be null, and whether the key is then emitted
        // depends on the writer's serializeNulls setting.
        writer.name("termMonths"); nullableIntAdapter.toJson(writer, value_.termMonths)
        writer.name("totalEstimatedSpend"); doubleAdapter.toJson(writer, value_.totalEstimatedSpend)
        writer.name("earlyExitFee"); doubleAdapter.toJson(writer, value_.earlyExitFee)
        writer.name("variableRate"); booleanAdapter.toJson(writer, value_.variableRate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"EnergyDocumentData"})"
}
