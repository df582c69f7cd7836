/*
 * Converts a RewardCoupon to and from a JSON object using Moshi. fromJson walks the object key by
 * key and matches each name through the options table, whose order fixes the index each when
 * branch handles. It collects every value into a local and builds the coupon only after the object
 * ends. toJson writes all ten keys in a fixed order. The three delegate adapters are looked up
 * once from the Moshi instance given to the constructor, and both directions share them.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardCouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardCoupon>() {
    /**
     * The position of a key in this list is the number selectName returns, so it must match its
     * when branch in fromJson; for example, "couponCode" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "imageUrl", "headlineCopy", "supportingCopy", "expirationDate", "couponCode", "providerLink", "type", "bannerImageUrl", "brandName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Typed as nullable and used only for couponCode and bannerImageUrl, whose results are stored
     * without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "couponCode")

    override fun fromJson(reader: JsonReader): RewardCoupon {
        // Every local starts as null, so after the loop a null means the key never appeared; if a
        // key appears twice, the later value overwrites the earlier one.
        var id: Int? = null
        var imageUrl: String? = null
        var headlineCopy: String? = null
        var supportingCopy: String? = null
        var expirationDate: String? = null
        var couponCode: String? = null
        var providerLink: String? = null
        var type: String? = null
        var bannerImageUrl: String? = null
        var brandName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once with
                    // unexpectedNull, which is a different error from the missingProperty thrown
                    // after the loop when the key is absent.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                }
                2 -> {
                    headlineCopy = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headlineCopy", "headlineCopy", reader)
                }
                3 -> {
                    supportingCopy = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportingCopy", "supportingCopy", reader)
                }
                4 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
                }
                5 -> {
                    // There is no null check here, so an explicit null and an absent key both
                    // leave couponCode null.
                    couponCode = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    providerLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("providerLink", "providerLink", reader)
                }
                7 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                8 -> {
                    bannerImageUrl = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    brandName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brandName", "brandName", reader)
                }
                -1 -> {
                    // selectName returned -1 because the name is not in options, so the name and
                    // its whole value, nested or not, are skipped; unknown keys are therefore
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required locals are checked in argument order. For input {"id": 1}, the first missing
        // one is imageUrl, so that is the property missingProperty reports.
        return RewardCoupon(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            headlineCopy = headlineCopy ?: throw Util.missingProperty("headlineCopy", "headlineCopy",
                reader),
            supportingCopy = supportingCopy ?: throw Util.missingProperty("supportingCopy",
                "supportingCopy", reader),
            expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                "expirationDate", reader),
            couponCode = couponCode,
            providerLink = providerLink ?: throw Util.missingProperty("providerLink", "providerLink",
                reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            bannerImageUrl = bannerImageUrl,
            brandName = brandName ?: throw Util.missingProperty("brandName", "brandName", reader)
        )
    }

    /**
     * A null coupon throws instead of writing JSON null. The keys follow constructor order, and
     * the two optional fields are still passed to nullableStringAdapter when null.
     */
    override fun toJson(writer: JsonWriter, value_: RewardCoupon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("headlineCopy")
        stringAdapter.toJson(writer, value_.headlineCopy)
        writer.name("supportingCopy")
        stringAdapter.toJson(writer, value_.supportingCopy)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("couponCode")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("providerLink")
        stringAdapter.toJson(writer, value_.providerLink)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("bannerImageUrl")
        nullableStringAdapter.toJson(writer, value_.bannerImageUrl)
        writer.name("brandName")
        stringAdapter.toJson(writer, value_.brandName)
        writer.endObject()
    }

    override fun toString(): String {
        // The value 34 only presizes the builder; the result is always
        // "GeneratedJsonAdapter(RewardCoupon)".
        return buildString(34) { append("GeneratedJsonAdapter(").append("RewardCoupon").append(')') }
    }
}
