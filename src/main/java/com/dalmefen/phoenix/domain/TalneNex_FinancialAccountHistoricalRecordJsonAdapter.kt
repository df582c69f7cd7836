/*
 * Converts a record made of a date string and a nested snapshot to and from a JSON object, passing
 * the snapshot to whatever adapter Moshi resolves for that type. Reading accepts the two members
 * in any order and skips unknown keys. It also tracks in a bit mask whether "date" appeared. When
 * it did, the plain constructor runs; otherwise a cached reflective constructor receives the mask
 * so the date parameter takes its default.
 */
package com.dalmefen.phoenix.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [TalneNex.FinancialAccountHistoricalRecord].
 */
class TalneNex_FinancialAccountHistoricalRecordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TalneNex.FinancialAccountHistoricalRecord>() {

    /**
     * Looked up lazily on the first read that lacks "date" and reused afterwards; a concurrent
     * first lookup only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<TalneNex.FinancialAccountHistoricalRecord>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("date","value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "date")

    private val financialAccountHistoricalSnapshotAdapter: JsonAdapter<TalneNex.FinancialAccountHistoricalSnapshot> =
        moshi.adapter<TalneNex.FinancialAccountHistoricalSnapshot>(
            TalneNex.FinancialAccountHistoricalSnapshot::class.java, emptySet(), "value")



    override fun fromJson(reader: JsonReader): TalneNex.FinancialAccountHistoricalRecord {
        var date: String? = null
        var value: TalneNex.FinancialAccountHistoricalSnapshot? = null
        // Starts with every bit set, and only bit 0 belongs to "date", so "value" is never filled
        // from a default and must be present on both return paths.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    date = this.stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                    // Clearing bit 0 turns -1 into 0xfffffffe, the exact value the return check
                    // compares against.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    value = this.financialAccountHistoricalSnapshotAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are consumed whole, name and value, so the loop can continue
                    // with the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"value":{}} leaves mask at -1, so the reflective branch runs with a null date
        // and mask -1, and the constructor substitutes the default date.
        return if (mask == 0xfffffffe.toInt()) {
            TalneNex.FinancialAccountHistoricalRecord(
                date as String,
                value ?: throw Util.missingProperty("value__", "value", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TalneNex.FinancialAccountHistoricalRecord> = this.constructorRef ?: TalneNex.FinancialAccountHistoricalRecord::class.java.getDeclaredConstructor(String::class.java,TalneNex.FinancialAccountHistoricalSnapshot::class.java,java.lang.Integer.TYPE,Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets this synthetic constructor
            // apart from the public one.
            localConstructor.newInstance(date,value ?: throw Util.missingProperty("value__", "value", reader),mask, null)
        }
    }

    /**
     * Always writes both keys in this order; a null record throws instead of being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: TalneNex.FinancialAccountHistoricalRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        this.stringAdapter.toJson(writer, value_.date)
        writer.name("value")
        this.financialAccountHistoricalSnapshotAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("TalneNex.FinancialAccountHistoricalRecord").append(')')
    }
}
