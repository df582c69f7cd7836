/*
 * Reads and writes ProgramsParticipationResponse as a JSON object with the keys sscStatus and
 * nonPurchaseRewards. Each value goes through an adapter that is fetched from Moshi once, when the
 * adapter is built. While reading, fromJson records in a bitmask which defaulted parameters were
 * present. When nonPurchaseRewards was present, it calls the ordinary constructor. Otherwise it
 * calls the defaults-applying constructor through reflection, so the Kotlin default is used.
 */
package com.dalmefen.phoenix.rewards.referafriend.services

import com.dalmefen.phoenix.rewards.club.services.RewardChannel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ProgramsParticipationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgramsParticipationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sscStatus",
            "nonPurchaseRewards")

    private val sscStatusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sscStatus")

    private val nonPurchaseRewardsAdapter: JsonAdapter<List<RewardChannel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RewardChannel::class.java),
                    emptySet(), "nonPurchaseRewards")

    @Volatile
    private var constructorRef: Constructor<ProgramsParticipationResponse>? = null

    override fun fromJson(reader: JsonReader): ProgramsParticipationResponse {
        reader.beginObject()
        var sscStatus: String? = null
        var nonPurchaseRewards: List<RewardChannel>? = null
        // Bit 1 stands for nonPurchaseRewards, and a set bit tells the defaults-applying
        // constructor to use that parameter's default. Starting from -1, every bit is set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while a missing key fails only after the loop.
                0 -> sscStatus = sscStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sscStatus", "sscStatus", reader)
                1 -> {
                    nonPurchaseRewards = nonPurchaseRewardsAdapter.fromJson(reader)
                    // The bit is cleared even when the value read was null, so -1 becomes
                    // 0xfffffffd (-3) and the value read is kept as given.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of exactly -3 means every defaulted parameter was supplied, so the plain
        // constructor is enough.
        if (mask0 == 0xfffffffd.toInt()) {
            return ProgramsParticipationResponse(
                    sscStatus = sscStatus ?: throw Util.missingProperty("sscStatus", "sscStatus",
                            reader),
                    nonPurchaseRewards = nonPurchaseRewards
            )
        } else {
            // The constructor is looked up on first need and cached in constructorRef. Its
            // trailing Int mask and marker parameters select the constructor that applies
            // defaults.
            @Suppress("DEPRECATION")
            val constructor = this.constructorRef ?:
            ProgramsParticipationResponse::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With the mask still at -1, bit 1 stays set, so nonPurchaseRewards takes its default
            // of null. The marker argument is passed as null.
            return constructor.newInstance(
                    sscStatus ?: throw Util.missingProperty("sscStatus", "sscStatus", reader),
                    nonPurchaseRewards,
                    mask0,
                    null
            )
        }
    }

    /**
     * Both names are always written, and how a null reward list appears is left to the nested
     * adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: ProgramsParticipationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sscStatus")
        sscStatusAdapter.toJson(writer, value_.sscStatus)
        writer.name("nonPurchaseRewards")
        nonPurchaseRewardsAdapter.toJson(writer, value_.nonPurchaseRewards)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ProgramsParticipationResponse").append(')')
    }
}
