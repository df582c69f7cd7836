/*
 * Converts an account made of a lender name, a currency code and a list of historical records to
 * and from a JSON object. The list is read and written through a Moshi list adapter whose elements
 * use the adapter Moshi resolves for the record type, so each entry of "history" is handled as a
 * nested record. Each of the three keys owns a bit in a mask. A missing key sends construction
 * through a cached reflective constructor that fills the absent parameter from its default, while
 * a present key holding JSON null fails at once.
 */
package com.dalmefen.phoenix.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [TalneNex.FinancialAccount].
 */
class TalneNex_FinancialAccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TalneNex.FinancialAccount>() {

    /**
     * Resolved on the first read that omits a key and shared by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<TalneNex.FinancialAccount>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("lenderName","currencyCode","history")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "lenderName")

    /**
     * Built from a parameterized List type so Moshi can supply a collection adapter tied to the
     * record element type.
     */
    private val listOfFinancialAccountHistoricalRecordAdapter: JsonAdapter<List<TalneNex.FinancialAccountHistoricalRecord>> =
        moshi.adapter<List<TalneNex.FinancialAccountHistoricalRecord>>(
            Types.newParameterizedType(
                MutableList::class.java,
                TalneNex.FinancialAccountHistoricalRecord::class.java,
            ),
            emptySet(),
            "history",
        )



    override fun fromJson(reader: JsonReader): TalneNex.FinancialAccount {
        var lenderName: String? = null
        var currencyCode: String? = null
        var history: List<TalneNex.FinancialAccountHistoricalRecord>? = null
        // Bits 0, 1 and 2 belong to "lenderName", "currencyCode" and "history", in option order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    lenderName = this.stringAdapter.fromJson(reader)
                    if (lenderName == null) {
                        // A JSON null here throws at once, so only an absent key, never a null
                        // one, can lead to a default.
                        throw Util.unexpectedNull("lenderName", "lenderName", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    currencyCode = this.stringAdapter.fromJson(reader)
                    if (currencyCode == null) {
                        throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    history = this.listOfFinancialAccountHistoricalRecordAdapter.fromJson(reader)
                    if (history == null) {
                        throw Util.unexpectedNull("history", "history", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped whole and leave the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"lenderName":"A","history":[]} clears bits 0 and 2, giving 0xfffffffa instead
        // of 0xfffffff8, so the reflective branch runs and currencyCode takes its default.
        return if (mask == 0xfffffff8.toInt()) {
            // The casts hold because a full mask means each branch ran and passed its null check.
            TalneNex.FinancialAccount(
                lenderName as String,
                currencyCode as String,
                history as List<TalneNex.FinancialAccountHistoricalRecord>,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TalneNex.FinancialAccount> = this.constructorRef ?: TalneNex.FinancialAccount::class.java.getDeclaredConstructor(String::class.java,String::class.java,List::class.java,java.lang.Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent fields are passed as null and marked in the mask; the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(lenderName,currencyCode,history,mask, null)
        }
    }

    /**
     * Writes the three keys in a fixed order and throws on a null account instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: TalneNex.FinancialAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lenderName")
        this.stringAdapter.toJson(writer, value_.lenderName)
        writer.name("currencyCode")
        this.stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("history")
        this.listOfFinancialAccountHistoricalRecordAdapter.toJson(writer, value_.history)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("TalneNex.FinancialAccount").append(')')
    }
}
