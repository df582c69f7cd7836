/*
 * Converts VerifyOtpNetworkRequest to and from a JSON object with the keys otp, tokenId and jwk.
 * fromJson collects the three fields, recording in a bit mask whether jwk appeared. It then builds
 * the object directly, or through the Kotlin default-argument constructor so that an absent jwk
 * gets its declared default. That constructor is found by reflection once and kept in
 * constructorRef.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VerifyOtpNetworkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOtpNetworkRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "otp",
        "tokenId",
        "jwk"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "otp")

    private val jwkAdapter: JsonAdapter<Jwk> = moshi.adapter(Jwk::class.java, emptySet(), "jwk")

    @Volatile
    private var constructorRef: Constructor<VerifyOtpNetworkRequest>? = null

    override fun fromJson(reader: JsonReader): VerifyOtpNetworkRequest {
        var localJwk: Jwk? = null
        var localTokenId: String? = null
        var localOtp: String? = null
        // All 32 bits set means every defaultable parameter still needs its default; bit 2 (value
        // 4) stands for the third parameter, jwk.
        var mask: Int = 0b1111_1111_1111_1111_1111_1111_1111_1111.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No missing-property or null check is made for otp or tokenId, so an absent key
                // reaches the constructor as null.
                0 -> localOtp = stringAdapter.fromJson(reader)
                1 -> localTokenId = stringAdapter.fromJson(reader)
                2 -> {
                    localJwk = jwkAdapter.fromJson(reader)
                    // Clear the bit for "jwk" so its default is not applied
                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals ...1011 only if jwk was read, so the plain constructor can be used;
        // otherwise the synthetic constructor applies jwk's default.
        return if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()) {
            VerifyOtpNetworkRequest(localOtp, localTokenId, localJwk)
        } else {
            // This is the synthetic constructor taking the three fields, the mask and the marker;
            // the lookup is stored in constructorRef for reuse by later calls.
            val localConstructor = constructorRef ?: VerifyOtpNetworkRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Jwk::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(localOtp, localTokenId, localJwk,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerifyOtpNetworkRequest?) {
        // A null value is rejected here; nullSafe() is the wrapper for writing null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.name("tokenId")
        stringAdapter.toJson(writer, value_.tokenId)
        writer.name("jwk")
        jwkAdapter.toJson(writer, value_.jwk)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyOtpNetworkRequest)"
}
