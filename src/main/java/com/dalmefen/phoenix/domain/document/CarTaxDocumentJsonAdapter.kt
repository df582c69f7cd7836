/*
 * Converts CarTaxDocument objects to and from JSON objects with the keys expiryDate, status and
 * data. Each value is handed to a sub-adapter that is obtained once from the Moshi instance at
 * construction. Reading walks the object key by key and keeps the latest value for each key. It
 * builds the document only after the closing brace, so a missing status is detected there. Writing
 * emits all three keys in a fixed order.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarTaxDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarTaxDocument>() {
    /**
     * selectName returns a name's position in this list, so the indexes 0, 1 and 2 in fromJson
     * depend on this order; an unknown key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expiryDate", "status",
            "data")

    private val nullableDocumentDateAdapter: JsonAdapter<DocumentDate?>
            = moshi.adapter(DocumentDate::class.java, emptySet(), "expiryDate")

    private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem>
            = moshi.adapter(DocumentStatusItem::class.java, emptySet(), "status")

    private val nullableCarTaxDocumentDataAdapter: JsonAdapter<CarTaxDocumentData?>
            = moshi.adapter(CarTaxDocumentData::class.java, emptySet(), "data")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CarTaxDocument {
        var expiryDate: DocumentDate? = null
        var status: DocumentStatusItem? = null
        var data: CarTaxDocumentData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> expiryDate = nullableDocumentDateAdapter.fromJson(reader)
                // An explicit JSON null for status throws here at once, while an absent status is
                // only caught after the loop ends.
                1 -> status = documentStatusItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader)
                2 -> data = nullableCarTaxDocumentDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // expiryDate and data stay null whether their keys are absent or given as null; a repeated
        // key keeps the last value read.
        return CarTaxDocument(
                expiryDate = expiryDate,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data
        )
    }

    /**
     * Null fields are still passed to their adapters, so every output object carries all three
     * keys.
     */
    override fun toJson(writer: JsonWriter, value: CarTaxDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiryDate")
        nullableDocumentDateAdapter.toJson(writer, value.expiryDate)
        writer.name("status")
        documentStatusItemAdapter.toJson(writer, value.status)
        writer.name("data")
        nullableCarTaxDocumentDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 characters for the prefix, 14 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CarTaxDocument").append(')') }
}
