/*
 * Converts CreditFileAlertResponse to and from a JSON object using Moshi. fromJson walks the
 * object's keys and matches each one against options by index. It parses each value with the long,
 * string or detail-list adapter, and builds the response only when all six fields have been seen.
 * toJson writes the same six keys in a fixed order. The three delegate adapters come from the
 * Moshi instance at construction, and both directions share them.
 */
package com.dalmefen.phoenix.domain.renravia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreditFileAlertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreditFileAlertResponse>() {
    /**
     * The when branches in fromJson rely on this index order, from 0 for alertId to 5 for
     * reportedOn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alertId",
            "imageUrl", "details", "alertCategory", "alertDescription", "reportedOn")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "alertId")

    /**
     * A single string adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "imageUrl")

    private val listOfCreditFileAlertDetailAdapter: JsonAdapter<List<CreditFileAlertDetail>> =
            moshi.adapter<List<CreditFileAlertDetail>>(
            Types.newParameterizedType(List::class.java, CreditFileAlertDetail::class.java),
            emptySet(), "details")

    /**
     * A capacity of 45 exactly fits the 21 + 23 + 1 characters appended below.
     */
    override fun toString(): String = buildString(capacity = 45) {
        append("GeneratedJsonAdapter(").append("CreditFileAlertResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CreditFileAlertResponse {
        // Each field starts as null, so a null left after the loop marks a key that was absent
        // from the JSON.
        var alertId: Long? = null
        var imageUrl: String? = null
        var details: List<CreditFileAlertDetail>? = null
        var alertCategory: String? = null
        var alertDescription: String? = null
        var reportedOn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            // If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here at once. An absent key throws only after the
                // whole object has been read.
                0 -> alertId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("alertId", "alertId", reader)

                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "imageUrl", reader)

                2 -> details = listOfCreditFileAlertDetailAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("details", "details", reader)

                3 -> alertCategory = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("alertCategory", "alertCategory", reader)

                4 -> alertDescription = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("alertDescription", "alertDescription", reader)

                5 -> reportedOn = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reportedOn", "reportedOn", reader)

            }
        }
        reader.endObject()
        // Any field still null here never appeared. For example, an object without reportedOn
        // fails with missingProperty naming it, even when the other five fields parse.
        return CreditFileAlertResponse(
                alertId = alertId ?: throw Util.missingProperty("alertId", "alertId", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                details = details ?: throw Util.missingProperty("details", "details", reader),
                alertCategory = alertCategory ?: throw Util.missingProperty("alertCategory", "alertCategory", reader),
                alertDescription = alertDescription ?: throw Util.missingProperty("alertDescription", "alertDescription", reader),
                reportedOn = reportedOn ?: throw Util.missingProperty("reportedOn", "reportedOn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditFileAlertResponse?) {
        // Null values are refused, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so output read back through fromJson
        // fills every field.
        writer.beginObject()
        writer.name("alertId")
        longAdapter.toJson(writer, value.alertId)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("details")
        listOfCreditFileAlertDetailAdapter.toJson(writer, value.details)
        writer.name("alertCategory")
        stringAdapter.toJson(writer, value.alertCategory)
        writer.name("alertDescription")
        stringAdapter.toJson(writer, value.alertDescription)
        writer.name("reportedOn")
        stringAdapter.toJson(writer, value.reportedOn)
        writer.endObject()
    }
}
