/*
 * Moshi adapter that writes BigDecimal as a JSON string and parses it back; a non-numeric string
 * throws NumberFormatException.
 */
package com.dalmefen.phoenix.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {

    @ToJson
    fun toJson(value: BigDecimal): String = value.toString()

    @FromJson
    fun fromJson(string: String): BigDecimal = string.toBigDecimal()
}
