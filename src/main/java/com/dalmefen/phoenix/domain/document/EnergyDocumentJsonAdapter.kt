/*
 * Converts EnergyDocument to and from a JSON object with six known keys, delegating each value to
 * a field adapter built once from the Moshi instance. Reading fills local variables, fails on a
 * null or absent documentId, data or status, and records in a bit mask which date keys appeared.
 * If both dates were read the constructor is called directly; otherwise a defaults-aware
 * constructor is found by reflection, cached, and passed the mask.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnergyDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<EnergyDocument>() {
    /**
     * List order fixes the indices selectName returns below, documentId 0 through startDate 5, so
     * reordering needs matching when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "threshold",
        "data", "status", "expiryDate", "startDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "documentId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "threshold")

    private val energyDocumentDataAdapter: JsonAdapter<EnergyDocumentData> =
        moshi.adapter(EnergyDocumentData::class.java, emptySet(), "data")

    private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem> =
        moshi.adapter(DocumentStatusItem::class.java, emptySet(), "status")

    private val nullableDocumentDateAdapter: JsonAdapter<DocumentDate?> =
        moshi.adapter(DocumentDate::class.java, emptySet(), "expiryDate")

    @Volatile
    private var constructorRef: Constructor<EnergyDocument>? = null

    override fun fromJson(reader: JsonReader): EnergyDocument {
        var documentId: String? = null
        var threshold: Int? = null
        var data_: EnergyDocumentData? = null
        var status: DocumentStatusItem? = null
        var expiryDate: DocumentDate? = null
        var startDate: DocumentDate? = null
        // All bits start set; a date key clears its bit (0x10 for expiryDate, 0x20 for startDate),
        // and a bit still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with unexpectedNull; a missing key fails only
                    // after the loop with missingProperty.
                    documentId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("documentId", "documentId", reader)
                }
                1 -> {
                    // threshold has no mask bit, so when absent it is passed as null, not as a
                    // default.
                    threshold = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    data_ = energyDocumentDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
                }
                3 -> {
                    status = documentStatusItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                }
                4 -> {
                    expiryDate = nullableDocumentDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    startDate = nullableDocumentDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -49 is ~0x30, meaning both dates were present. With only expiryDate the mask is -1 and
        // ~0x10 = -17, so the else branch runs and startDate keeps its default.
        if (mask0 == -49) {
            return EnergyDocument(
                documentId = documentId ?: throw Util.missingProperty("documentId", "documentId",
                    reader),
                threshold = threshold,
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                expiryDate = expiryDate,
                startDate = startDate
            )
        } else {
            // Parameters are the six properties, the Int mask and the marker, the shape of
            // Kotlin's synthetic default-argument constructor.
            val constructorRef = this.constructorRef ?:
            EnergyDocument::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, EnergyDocumentData::class.java,
                DocumentStatusItem::class.java, DocumentDate::class.java, DocumentDate::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(documentId ?: throw
                    Util.missingProperty("documentId", "documentId", reader), threshold, data_
                ?: throw Util.missingProperty("data_", "data", reader), status ?: throw
                    Util.missingProperty("status", "status", reader), expiryDate, startDate,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EnergyDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("documentId")
        stringAdapter.toJson(writer, value_.documentId)
        writer.name("threshold")
        nullableIntAdapter.toJson(writer, value_.threshold)
        writer.name("data")
        energyDocumentDataAdapter.toJson(writer, value_.data)
        writer.name("status")
        documentStatusItemAdapter.toJson(writer, value_.status)
        writer.name("expiryDate")
        nullableDocumentDateAdapter.toJson(writer, value_.expiryDate)
        writer.name("startDate")
        nullableDocumentDateAdapter.toJson(writer, value_.startDate)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact output length: 21 for the prefix, 14 for the name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EnergyDocument").append(')')
    }
}
