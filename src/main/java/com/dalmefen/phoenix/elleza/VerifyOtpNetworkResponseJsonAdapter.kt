/*
 * Converts VerifyOtpNetworkResponse to and from a JSON object with the keys tokenId and message.
 * fromJson reads keys in any order, rejects an explicit JSON null for either field and fails if
 * either key is absent. toJson writes both fields in a fixed order.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyOtpNetworkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyOtpNetworkResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tokenId", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tokenId")

    /**
     * Fields stay null until their key is seen, so null after the loop means the key was missing.
     */
    override fun fromJson(reader: JsonReader): VerifyOtpNetworkResponse {
        var localTokenId: String? = null
        var localMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null value throws at once, before the missing-key check after
                    // the loop.
                    localTokenId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tokenId", "tokenId", reader
                    )
                }
                1 -> {
                    localMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message", reader
                    )
                }
                -1 -> {
                    // Keys other than the two known ones are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // tokenId is checked before message, so if both are missing the error names tokenId.
        return if (localTokenId == null) {
            throw Util.missingProperty("tokenId", "tokenId", reader)
        } else if (localMessage == null) {
            throw Util.missingProperty("message", "message", reader)
        } else {
            VerifyOtpNetworkResponse(localTokenId, localMessage)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerifyOtpNetworkResponse?) {
        // A null value throws; nullSafe() is the wrapper for writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tokenId")
        stringAdapter.toJson(writer, value_.tokenId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyOtpNetworkResponse)"
}
