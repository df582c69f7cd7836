/*
 * Maps InsuranceDocumentData to and from a JSON object holding two nested objects, brand and
 * payment. Each nested value goes to the adapter that the Moshi instance supplies for its type.
 * These adapters are resolved once at construction and reused for both reading and writing.
 * fromJson collects both members while skipping unknown names, and checks that each was present
 * only after endObject.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class InsuranceDocumentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceDocumentData>() {

    /**
     * Index 0 is brand and 1 is payment; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("brand", "payment")

    private val insuranceDocumentBrandAdapter: JsonAdapter<InsuranceDocumentBrand> =
        moshi.adapter(
            InsuranceDocumentBrand::class.java,
            emptySet(),
            "brand"
        )

    private val insurancePaymentDataAdapter: JsonAdapter<InsurancePaymentData> =
        moshi.adapter(
            InsurancePaymentData::class.java,
            emptySet(),
            "payment"
        )

    override fun fromJson(reader: JsonReader): InsuranceDocumentData {
        var brand: InsuranceDocumentBrand? = null
        var payment: InsurancePaymentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brand =
                    insuranceDocumentBrandAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brand", "brand", reader)
                // A JSON null for either nested object throws at once, whereas a missing one
                // throws only after the whole object has been read.
                1 -> payment =
                    insurancePaymentDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment", "payment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InsuranceDocumentData(
            brand = brand ?: throw Util.missingProperty(
                "brand", "brand",
                reader
            ),
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
        )
    }

    /**
     * Throws on a null value rather than writing JSON null; callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InsuranceDocumentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        insuranceDocumentBrandAdapter.toJson(writer, value_.brand)
        writer.name("payment")
        insurancePaymentDataAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceDocumentData)"
}
