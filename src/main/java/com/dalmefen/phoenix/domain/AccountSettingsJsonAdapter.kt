/*
 * Converts AccountSettings to and from JSON, handing the nested objects to the adapters Moshi
 * supplies for their classes. Reading walks the keys once and records in a bit mask which optional
 * keys appeared. It then calls the plain constructor if both appeared, or else the Kotlin defaults
 * constructor, found by reflection and cached. Writing always emits all three keys in a fixed
 * order.
 */
package com.dalmefen.phoenix.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<AccountSettings>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches below depend
     * on this order.
     */
    private val options = JsonReader.Options.of("emailAddress", "individualDetails", "currentResidency")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "emailAddress")

    private val nullableIndividualDetailsAdapter: JsonAdapter<AccountSettings.IndividualDetails?> = moshi.adapter(AccountSettings.IndividualDetails::class.java, emptySet(), "individualDetails")

    private val nullableResidencyAdapter: JsonAdapter<AccountSettings.Residency?> = moshi.adapter(AccountSettings.Residency::class.java, emptySet(), "currentResidency")

    // Cached defaults constructor, used when optional properties are absent from the JSON
    @Volatile
    private var constructorRef: Constructor<AccountSettings>? = null

    override fun fromJson(reader: JsonReader): AccountSettings {
        var emailAddress: String? = null
        var individualDetails: AccountSettings.IndividualDetails? = null
        var currentResidency: AccountSettings.Residency? = null
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default. Bit 1 (value 2) stands for individualDetails and bit 2 (value 4) for
        // currentResidency.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values. A repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, while a missing key fails only
                    // after the whole object is read.
                    emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                }
                1 -> {
                    individualDetails = nullableIndividualDetailsAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so the null is passed on as a
                    // real argument.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    currentResidency = nullableResidencyAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both optional keys were seen. If only
        // individualDetails is present, the mask is -1 and ~2 = -3, and the else branch runs.
        if (mask0 == -7) {
            return AccountSettings(
                emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress", reader),
                individualDetails = individualDetails,
                currentResidency = currentResidency
            )
        } else {
            // The defaults constructor takes the three properties, the mask and a marker argument.
            // It is looked up on first use and kept in constructorRef.
            val localConstructor: Constructor<AccountSettings> = this.constructorRef
                ?: AccountSettings::class.java.getDeclaredConstructor(
                    String::class.java,
                    AccountSettings.IndividualDetails::class.java,
                    AccountSettings.Residency::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress", reader),
                individualDetails,
                currentResidency,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("individualDetails")
        nullableIndividualDetailsAdapter.toJson(writer, value_.individualDetails)
        writer.name("currentResidency")
        nullableResidencyAdapter.toJson(writer, value_.currentResidency)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AccountSettings"})"
    }
}
