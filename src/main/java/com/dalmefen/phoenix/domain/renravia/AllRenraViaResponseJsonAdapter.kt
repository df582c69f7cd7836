/*
 * Reads and writes AllRenraViaResponse as a JSON object holding creditAlerts and
 * recentAlertsCount. fromJson matches each name by its index in options and skips unknown names.
 * It decodes creditAlerts through a list adapter that Moshi resolves for
 * List<CreditFileAlertResponse>, and the count through the primitive Int adapter. creditAlerts is
 * required, while the count keeps its zero default when absent.
 */
package com.dalmefen.phoenix.domain.renravia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllRenraViaResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllRenraViaResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("creditAlerts", "recentAlertsCount")

    private val listOfCreditFileAlertResponseAdapter: JsonAdapter<List<CreditFileAlertResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CreditFileAlertResponse::class.java), emptySet(),
            "creditAlerts"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "recentAlertsCount")

    override fun fromJson(reader: JsonReader): AllRenraViaResponse {
        var creditAlerts: List<CreditFileAlertResponse>? = null
        // Starts at the constructor default, so an object without recentAlertsCount yields 0; for
        // example, {"creditAlerts":[]} gives an empty list and a count of 0.
        var recentAlertsCount = 0
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either field throws instead of falling back to a default.
                0 -> creditAlerts = listOfCreditFileAlertResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("creditAlerts", "creditAlerts", reader)
                1 -> recentAlertsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recentAlertsCount", "recentAlertsCount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A missing creditAlerts key fails only here, after the whole object has been consumed.
        return AllRenraViaResponse(
            creditAlerts = creditAlerts ?: throw Util.missingProperty(
                "creditAlerts",
                "creditAlerts",
                reader
            ),
            recentAlertsCount = recentAlertsCount
        )
    }

    override fun toJson(writer: JsonWriter, value: AllRenraViaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, in this order.
        writer.beginObject()
        writer.name("creditAlerts")
        listOfCreditFileAlertResponseAdapter.toJson(writer, value.creditAlerts)
        writer.name("recentAlertsCount")
        intAdapter.toJson(writer, value.recentAlertsCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AllRenraViaResponse").append(')') }
}
