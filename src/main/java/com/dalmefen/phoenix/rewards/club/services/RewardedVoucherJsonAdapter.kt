/*
 * Converts RewardedVoucher to and from JSON with Moshi, handing each field to a per-type adapter
 * fetched once in the constructor. fromJson records in a bit mask which optional keys were
 * present. It then builds the voucher through the primary constructor, or through the Kotlin
 * synthetic default-argument constructor, which is found by reflection and cached. toJson writes
 * all eight keys in a fixed order.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class RewardedVoucherJsonAdapter(moshi: Moshi)  : JsonAdapter<RewardedVoucher>() {
    /**
     * The key order here fixes the indexes that selectName returns, so the when branches 0 to 7
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "channelId", "value", "availableFrom", "expiresOn", "status", "emailedOn")
    /**
     * These adapters are reused on every call. String values for required and optional fields come
     * from the same lookup and differ only in how the result is checked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelId")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expiresOn")

    // Cached synthetic constructor that applies default values for absent properties
    @Volatile
    private var constructorRef: Constructor<RewardedVoucher>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RewardedVoucher)"
    }

    override fun fromJson(reader: JsonReader): RewardedVoucher {
        var type: String? = null
        var id: String? = null
        var channelId: Int? = null
        var value: BigDecimal? = null
        var availableFrom: String? = null
        var expiresOn: String? = null
        var status: String? = null
        var emailedOn: String? = null
        // Starts with every bit set, and a bit still set later tells the synthetic constructor to
        // use that parameter's default. Bits 5 and 7 (values 32 and 128) belong to expiresOn and
        // emailedOn, the sixth and eighth parameters.
        var mask0: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null in a required field fails at once with unexpectedNull, before the
                // missing-property check.
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                            "channelId", reader)
                }
                3 -> {
                    value = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                }
                4 -> {
                    availableFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableFrom",
                            "availableFrom", reader)
                }
                5 -> {
                    expiresOn = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 5 marks the key as present even when its value was null, so the
                    // default is not applied.
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                7 -> {
                    emailedOn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff5f is all bits set with only 32 and 128 cleared, so this path runs only when
        // both optional keys appeared. For example, JSON without emailedOn leaves 0xffffffdf and
        // takes the reflective branch.
        if(mask0 == 0xffffff5f.toInt())  {
            return RewardedVoucher(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    channelId = channelId ?: throw Util.missingProperty("channelId", "channelId",
                            reader),
                    value = value ?: throw Util.missingProperty("value__", "value", reader),
                    availableFrom = availableFrom ?: throw Util.missingProperty("availableFrom",
                            "availableFrom", reader),
                    expiresOn = expiresOn,
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    emailedOn = emailedOn
            )
        }
        else {
            // The signature is the eight properties plus the Int mask and the marker type Kotlin
            // adds for default arguments. Threads that both find the cache empty each look it up
            // and store the same constructor.
            val localConstructor: Constructor<RewardedVoucher> = this.constructorRef
                    ?: RewardedVoucher::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, BigDecimal::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask makes the constructor put in defaults for the parameters whose bits are
            // still set, and null fills the marker slot. Required fields still throw
            // missingProperty when absent.
            return localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
                    value ?: throw Util.missingProperty("value__", "value",
                            reader),
                    availableFrom ?: throw Util.missingProperty("availableFrom",
                            "availableFrom", reader),
                    expiresOn,
                    status ?: throw Util.missingProperty("status", "status", reader),
                    emailedOn,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RewardedVoucher?) {
        if(value_ == null)  {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the same order as options, and expiresOn and emailedOn are handed to the
        // writer even when null.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("channelId")
        intAdapter.toJson(writer, value_.channelId)

        writer.name("value")
        bigDecimalAdapter.toJson(writer, value_.value)

        writer.name("availableFrom")
        stringAdapter.toJson(writer, value_.availableFrom)

        writer.name("expiresOn")
        nullableStringAdapter.toJson(writer, value_.expiresOn)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("emailedOn")
        nullableStringAdapter.toJson(writer, value_.emailedOn)

        writer.endObject()
    }
}
