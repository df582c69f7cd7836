/*
 * Converts a snapshot of ten optional numeric and text fields to and from a JSON object. Six Int
 * fields share one nullable Int adapter, and four String fields share one nullable String adapter.
 * While reading, each known key owns a bit in a mask that is cleared when the key is seen. After
 * the object closes, the plain constructor runs if all ten keys were seen; otherwise a cached
 * reflective constructor receives the mask so each missing field takes its declared default.
 * Writing emits all ten keys in a fixed order.
 */
package com.dalmefen.phoenix.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [TalneNex.FinancialAccountHistoricalSnapshot].
 */
class TalneNex_FinancialAccountHistoricalSnapshotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TalneNex.FinancialAccountHistoricalSnapshot>() {

    /**
     * Filled on the first read that lacks any key and reused afterwards; it stays null while every
     * input carries all ten keys.
     */
    @Volatile
    private var constructorRef: Constructor<TalneNex.FinancialAccountHistoricalSnapshot>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must follow this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit","balance","paymentAmount","statementBalance", "numberOfCashAdvances","valueOfCashAdvances","paymentStatus","paymentStatusDescription","accountStatus","accountDescription")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "limit")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "paymentStatus")




    override fun fromJson(reader: JsonReader): TalneNex.FinancialAccountHistoricalSnapshot {
        var limit: Int? = null
        var balance: Int? = null
        var paymentAmount: Int? = null
        var statementBalance: Int? = null
        var numberOfCashAdvances: Int? = null
        var valueOfCashAdvances: Int? = null
        var paymentStatus: String? = null
        var paymentStatusDescription: String? = null
        var accountStatus: String? = null
        var accountDescription: String? = null
        // Bits 0 to 9 match the ten keys in option order, and all higher bits stay set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    limit = this.nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field becomes null
                    // instead of its default; only an absent key keeps the default.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    balance = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    paymentAmount = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    statementBalance = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    numberOfCashAdvances = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    valueOfCashAdvances = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    paymentStatus = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    paymentStatusDescription = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    accountStatus = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    accountDescription = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                -1 -> {
                    // Keys outside the options list return -1 and are skipped whole, so extra
                    // members never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, reached only when all ten keys appeared.
        // For example, an object holding just "limit" and "balance" gives 0xfffffffc, so the
        // reflective path runs and the other eight fields take their defaults.
        return if (mask == 0xfffffc00.toInt()) {
            TalneNex.FinancialAccountHistoricalSnapshot(limit,balance,paymentAmount,statementBalance,numberOfCashAdvances,valueOfCashAdvances,paymentStatus,paymentStatusDescription,accountStatus,accountDescription)
        } else {
            // Boxed Integer parameter types match the nullable Int properties, while the primitive
            // int slot carries the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TalneNex.FinancialAccountHistoricalSnapshot> = this.constructorRef ?: TalneNex.FinancialAccountHistoricalSnapshot::class.java.getDeclaredConstructor(Integer::class.java,Integer::class.java,Integer::class.java,Integer::class.java,Integer::class.java,Integer::class.java,String::class.java,String::class.java,String::class.java,String::class.java,java.lang.Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(limit,balance,paymentAmount,statementBalance,numberOfCashAdvances,valueOfCashAdvances,paymentStatus,paymentStatusDescription,accountStatus,accountDescription,mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TalneNex.FinancialAccountHistoricalSnapshot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null values go through the nullable adapters; whether a null member then appears in the
        // output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("limit")
        this.nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("balance")
        this.nullableIntAdapter.toJson(writer, value_.balance)
        writer.name("paymentAmount")
        this.nullableIntAdapter.toJson(writer, value_.paymentAmount)
        writer.name("statementBalance")
        this.nullableIntAdapter.toJson(writer, value_.statementBalance)
        writer.name("numberOfCashAdvances")
        this.nullableIntAdapter.toJson(writer, value_.numberOfCashAdvances)
        writer.name("valueOfCashAdvances")
        this.nullableIntAdapter.toJson(writer, value_.valueOfCashAdvances)
        writer.name("paymentStatus")
        this.nullableStringAdapter.toJson(writer, value_.paymentStatus)
        writer.name("paymentStatusDescription")
        this.nullableStringAdapter.toJson(writer, value_.paymentStatusDescription)
        writer.name("accountStatus")
        this.nullableStringAdapter.toJson(writer, value_.accountStatus)
        writer.name("accountDescription")
        this.nullableStringAdapter.toJson(writer, value_.accountDescription)
        writer.endObject()
    }

    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("TalneNex.FinancialAccountHistoricalSnapshot").append(')')
    }
}
