/*
 * Converts between JSON objects and DocumentVehicleMetadata with Moshi. fromJson reads
 * registration, vehicleType and valuation into locals and tracks in a bit mask whether valuation
 * was present. It then uses either the plain constructor or a cached reflective one that applies
 * the valuation default. toJson writes all three keys in order, and vehicleType is the only field
 * that must be present and non-null.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DocumentVehicleMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentVehicleMetadata>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "registration",
        "vehicleType",
        "valuation"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "registration"
    )

    private val documentVehicleTypeAdapter: JsonAdapter<DocumentVehicleType> = moshi.adapter(
        DocumentVehicleType::class.java,
        emptySet(),
        "vehicleType"
    )

    private val nullableDocumentVehicleValuationAdapter: JsonAdapter<DocumentVehicleValuation?> =
        moshi.adapter(
            DocumentVehicleValuation::class.java,
            emptySet(),
            "valuation"
        )

    /**
     * Looked up on first need and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<DocumentVehicleMetadata>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DocumentVehicleMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): DocumentVehicleMetadata {
        var registration: String? = null
        var vehicleType: DocumentVehicleType? = null
        var valuation: DocumentVehicleValuation? = null
        // Only bit 4 is used, for valuation, the one parameter with a default; registration and
        // vehicleType have no bit.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // registration accepts null, and if the key is absent it stays null and is passed
                // as null rather than defaulted.
                0 -> registration = nullableStringAdapter.fromJson(reader)
                // An explicit null vehicleType throws here, and a missing one throws when the
                // object is built below.
                1 -> vehicleType = documentVehicleTypeAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("vehicleType", "vehicleType", reader)
                2 -> {
                    valuation = nullableDocumentVehicleValuationAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -5 is -1 with bit 4 cleared, so valuation was present (possibly as null) and the plain
        // constructor is enough.
        if (mask0 == -5) {
            return DocumentVehicleMetadata(
                registration,
                vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType", reader),
                valuation
            )
        } else {
            // Reached when valuation was absent: the mask stays -1, so the defaults constructor
            // substitutes the declared default for valuation.
            val localConstructor: Constructor<DocumentVehicleMetadata> =
                this.constructorRef ?: (
                        DocumentVehicleMetadata::class.java.getDeclaredConstructor(
                        String::class.java,
                        DocumentVehicleType::class.java,
                        DocumentVehicleValuation::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
                        )
            return localConstructor.newInstance(
                registration,
                vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType", reader),
                valuation,
                mask0,
                null
            )
        }
    }

    /**
     * Null input is rejected; callers that need nulls must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DocumentVehicleMetadata?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("registration")
        nullableStringAdapter.toJson(writer, value_.registration)

        writer.name("vehicleType")
        documentVehicleTypeAdapter.toJson(writer, value_.vehicleType)

        writer.name("valuation")
        nullableDocumentVehicleValuationAdapter.toJson(writer, value_.valuation)

        writer.endObject()
    }
}
