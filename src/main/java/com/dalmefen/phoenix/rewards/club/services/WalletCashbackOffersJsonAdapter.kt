/*
 * Converts a JSON object to a WalletCashbackOffers and back using Moshi's streaming reader and
 * writer. On reading, fromJson matches each key against the options table and sends its value to
 * one of four delegate adapters fetched from the Moshi instance when the adapter is built. The
 * values go into local variables, and the object is built only after every one of the seven fields
 * has been seen with a non-null value. On writing, toJson sends each property through the same
 * delegates, always in the same key order.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WalletCashbackOffersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletCashbackOffers>() {
    /**
     * selectName returns a key's position in this list, so the order here must stay in step with
     * the when branches in fromJson. For example, "cashbackPercent" is at index 4 and is handled
     * by branch 4; reordering this list without renumbering the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantId",
        "merchantName",
        "offerUrl",
        "imageUrl",
        "cashbackPercent",
        "terms",
        "tracksOnAndroid")

    /**
     * This one adapter reads and writes all four string fields: merchantId, merchantName, offerUrl
     * and imageUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "merchantId")

    private val cashbackPercentAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "cashbackPercent")

    /**
     * Only the list itself is checked for null in fromJson; its element type is a nullable String,
     * so this code does not check the individual entries.
     */
    private val termsAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "terms")

    private val tracksOnAndroidAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.java, emptySet(), "tracksOnAndroid")

    /**
     * Reading has two stages. Inside the loop, a key that is present with a JSON null fails at
     * once through unexpectedNull. After the loop, a key that never appeared fails through
     * missingProperty. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): WalletCashbackOffers {
        reader.beginObject()
        var merchantId: String? = null
        var merchantName: String? = null
        var offerUrl: String? = null
        var imageUrl: String? = null
        var cashbackPercent: BigDecimal? = null
        var terms: List<String?>? = null
        var tracksOnAndroid: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    merchantId = stringAdapter.fromJson(reader)
                    if (merchantId == null) {
                        throw Util.unexpectedNull("merchantId", "merchantId", reader)
                    }
                }

                1 -> {
                    merchantName = stringAdapter.fromJson(reader)
                    if (merchantName == null) {
                        throw Util.unexpectedNull("merchantName", "merchantName", reader)
                    }
                }

                2 -> {
                    offerUrl = stringAdapter.fromJson(reader)
                    if (offerUrl == null) {
                        throw Util.unexpectedNull("offerUrl", "offerUrl", reader)
                    }
                }

                3 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }

                4 -> {
                    cashbackPercent = cashbackPercentAdapter.fromJson(reader)
                    if (cashbackPercent == null) {
                        throw Util.unexpectedNull("cashbackPercent", "cashbackPercent", reader)
                    }
                }

                5 -> {
                    terms = termsAdapter.fromJson(reader)
                    if (terms == null) {
                        throw Util.unexpectedNull("terms", "terms", reader)
                    }
                }

                6 -> {
                    tracksOnAndroid = tracksOnAndroidAdapter.fromJson(reader)
                    if (tracksOnAndroid == null) {
                        throw Util.unexpectedNull("tracksOnAndroid", "tracksOnAndroid", reader)
                    }
                }
            }
        }
        // The object must be closed before the required-field checks, so a malformed tail fails
        // here before any missing-field error is raised.
        reader.endObject()
        // The checks run in field order, so only the first absent field is reported. For example,
        // an object missing both offerUrl and terms fails on offerUrl.
        if (merchantId == null) {
            throw Util.missingProperty(MERCHANT_ID, MERCHANT_ID, reader)
        }
        if (merchantName == null) {
            throw Util.missingProperty(MERCHANT_NAME, MERCHANT_NAME, reader)
        }
        if (offerUrl == null) {
            throw Util.missingProperty(OFFER_URL, OFFER_URL, reader)
        }
        if (imageUrl == null) {
            throw Util.missingProperty(IMAGE_URL, IMAGE_URL, reader)
        }
        if (cashbackPercent == null) {
            throw Util.missingProperty(CASHBACK_PERCENT, CASHBACK_PERCENT, reader)
        }
        if (terms == null) {
            throw Util.missingProperty(TERMS, TERMS, reader)
        }
        if (tracksOnAndroid == null) {
            throw Util.missingProperty(TRACKS_ON_ANDROID, TRACKS_ON_ANDROID, reader)
        }
        return WalletCashbackOffers(merchantId = merchantId,
            merchantName = merchantName,
            offerUrl = offerUrl,
            imageUrl = imageUrl,
            cashbackPercent = cashbackPercent,
            terms = terms,
            tracksOnAndroid = tracksOnAndroid)
    }

    /**
     * A null value is rejected instead of being written as JSON null; callers that need null
     * handling must wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: WalletCashbackOffers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they had in the input JSON.
        writer.beginObject()
        writer.name(MERCHANT_ID)
        stringAdapter.toJson(writer, value_.merchantId)

        writer.name(MERCHANT_NAME)
        stringAdapter.toJson(writer, value_.merchantName)

        writer.name(OFFER_URL)
        stringAdapter.toJson(writer, value_.offerUrl)

        writer.name(IMAGE_URL)
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name(CASHBACK_PERCENT)
        cashbackPercentAdapter.toJson(writer, value_.cashbackPercent)

        writer.name(TERMS)
        termsAdapter.toJson(writer, value_.terms)

        writer.name(TRACKS_ON_ANDROID)
        tracksOnAndroidAdapter.toJson(writer, value_.tracksOnAndroid)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 20 for
        // "WalletCashbackOffers" and 1 for ")", which is 42.
        return StringBuilder(42).append("GeneratedJsonAdapter(").append(GENERATED_NAME).append(')').toString()
    }

    /**
     * toJson and the missingProperty errors use these key names. The unexpectedNull calls in
     * fromJson repeat them as literals, so a renamed key must be changed in both places.
     */
    companion object {
        private const val GENERATED_NAME = "WalletCashbackOffers"

        private const val MERCHANT_ID = "merchantId"

        private const val MERCHANT_NAME = "merchantName"

        private const val OFFER_URL = "offerUrl"

        private const val IMAGE_URL = "imageUrl"

        private const val CASHBACK_PERCENT = "cashbackPercent"

        private const val TERMS = "terms"

        private const val TRACKS_ON_ANDROID = "tracksOnAndroid"
    }
}
