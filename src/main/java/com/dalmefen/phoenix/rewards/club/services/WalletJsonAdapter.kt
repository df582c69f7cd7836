/*
 * Converts a JSON object of six decimal amounts to a Wallet and back with Moshi. fromJson maps
 * each key to a local variable through the options table. Five of the amounts must be present and
 * non-null. lifetime may be missing or null and is then passed to Wallet as null. toJson writes
 * all six keys in a fixed order.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WalletJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Wallet>() {
    /**
     * The when branches in fromJson use these positions as their labels. For example, "lifetime"
     * is index 2, so changing the order here also means changing those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redeemable",
        "pending",
        "lifetime",
        "processing",
        "total",
        "redeemed")

    /**
     * This adapter is shared by redeemable, pending, processing, total and redeemed.
     */
    private val decimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "redeemable")

    /**
     * This is a separate BigDecimal adapter used only for lifetime, the one field that is never
     * checked for null.
     */
    private val lifetimeAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "lifetime")

    override fun fromJson(reader: JsonReader): Wallet {
        reader.beginObject()
        var redeemable: BigDecimal? = null
        var pending: BigDecimal? = null
        var lifetime: BigDecimal? = null
        var processing: BigDecimal? = null
        var total: BigDecimal? = null
        var redeemed: BigDecimal? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For an unknown key, both its name and
            // its value are skipped so the reader moves on to the next entry.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    redeemable = decimalAdapter.fromJson(reader)
                    if (redeemable == null) {
                        throw Util.unexpectedNull("redeemable", "redeemable", reader)
                    }
                }

                1 -> {
                    pending = decimalAdapter.fromJson(reader)
                    if (pending == null) {
                        throw Util.unexpectedNull("pending", "pending", reader)
                    }
                }

                2 -> {
                    // Unlike the other branches, there is no null check here, so an explicit JSON
                    // null leaves lifetime as null.
                    lifetime = lifetimeAdapter.fromJson(reader)
                }

                3 -> {
                    processing = decimalAdapter.fromJson(reader)
                    if (processing == null) {
                        throw Util.unexpectedNull("processing", "processing", reader)
                    }
                }

                4 -> {
                    total = decimalAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }

                5 -> {
                    redeemed = decimalAdapter.fromJson(reader)
                    if (redeemed == null) {
                        throw Util.unexpectedNull("redeemed", "redeemed", reader)
                    }
                }
            }
        }
        reader.endObject()
        // lifetime is left out of these checks on purpose, so an object that lacks it still builds
        // a Wallet. The first absent required field, taken in the order listed here, decides the
        // error message.
        if (redeemable == null) {
            throw Util.missingProperty("redeemable", "redeemable", reader)
        }
        if (pending == null) {
            throw Util.missingProperty("pending", "pending", reader)
        }
        if (processing == null) {
            throw Util.missingProperty("processing", "processing", reader)
        }
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        }
        if (redeemed == null) {
            throw Util.missingProperty("redeemed", "redeemed", reader)
        }
        return Wallet(redeemable = redeemable,
            pending = pending,
            lifetime = lifetime,
            processing = processing,
            total = total,
            redeemed = redeemed)
    }

    /**
     * A null Wallet fails here; nullable output requires wrapping this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Wallet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redeemable")
        decimalAdapter.toJson(writer, value_.redeemable)

        writer.name("pending")
        decimalAdapter.toJson(writer, value_.pending)

        // lifetime is always written under its key, even when it holds null.
        writer.name("lifetime")
        lifetimeAdapter.toJson(writer, value_.lifetime)

        writer.name("processing")
        decimalAdapter.toJson(writer, value_.processing)

        writer.name("total")
        decimalAdapter.toJson(writer, value_.total)

        writer.name("redeemed")
        decimalAdapter.toJson(writer, value_.redeemed)

        writer.endObject()
    }

    override fun toString(): String {
        // 21 characters for "GeneratedJsonAdapter(", 6 for "Wallet" and 1 for ")" add up to the
        // capacity of 28.
        return StringBuilder(28).append("GeneratedJsonAdapter(").append(GENERATED_NAME).append(')').toString()
    }

    companion object {
        private const val GENERATED_NAME = "Wallet"
    }
}
