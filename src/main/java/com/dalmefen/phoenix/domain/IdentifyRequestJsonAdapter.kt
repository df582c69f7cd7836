/*
 * Converts IdentifyRequest to and from a JSON object with keys address, individualDetails and
 * userDevice, handing each value to the adapter Moshi supplies for its type. fromJson records in a
 * bitmask which keys appeared. When all three keys appear it calls the primary constructor;
 * otherwise it reflectively calls Kotlin's default-arguments constructor, so absent keys take the
 * class defaults. toJson always writes all three keys in the same order.
 */
package com.dalmefen.phoenix.domain

import com.dalmefen.phoenix.domain.address.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdentifyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdentifyRequest>() {
    /**
     * The order here fixes the indices selectName returns: address 0, individualDetails 1,
     * userDevice 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
    "individualDetails", "userDevice")
    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
      emptySet(), "address")
    private val identifyIndividualDetailsAdapter: JsonAdapter<IdentifyRequest.IdentifyIndividualDetails>
        = moshi.adapter(IdentifyRequest.IdentifyIndividualDetails::class.java, emptySet(),
        "individualDetails")
    private val identifyUserDeviceAdapter: JsonAdapter<IdentifyRequest.IdentifyUserDevice> =
        moshi.adapter(IdentifyRequest.IdentifyUserDevice::class.java, emptySet(), "userDevice")

    /**
     * Looked up on the first partial object and reused. Volatile makes the stored value visible
     * across threads, and racing first calls each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<IdentifyRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IdentifyRequest)"

    override fun fromJson(reader: JsonReader): IdentifyRequest {
        var address: Address? = null
        var individualDetails: IdentifyRequest.IdentifyIndividualDetails? = null
        var userDevice: IdentifyRequest.IdentifyUserDevice? = null
        // Starts with every bit set; reading the key at options index n clears bit n, so each bit
        // still set marks a parameter that must take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of taking the default; only a missing
                    // key gets the default.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    individualDetails = identifyIndividualDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("individualDetails", "individualDetails",
                        reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    userDevice = identifyUserDeviceAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("userDevice", "userDevice", reader)
                    mask = mask and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys clears bits 0 to 2, leaving 0xfffffff8; each cleared bit follows
        // a non-null assignment, so the casts below succeed.
        return if (mask == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            IdentifyRequest(
                address = address as Address,
                individualDetails = individualDetails as IdentifyRequest.IdentifyIndividualDetails,
                userDevice = userDevice as IdentifyRequest.IdentifyUserDevice
            )
        } else {
            // Example: input with only address leaves mask 0xfffffffe, so the constructor replaces
            // the null individualDetails and userDevice with their defaults. The Int and marker
            // parameters select that constructor.
            val localConstructor: Constructor<IdentifyRequest> = this.constructorRef ?:
            IdentifyRequest::class.java.getDeclaredConstructor(
                Address::class.java, IdentifyRequest.IdentifyIndividualDetails::class.java,
                IdentifyRequest.IdentifyUserDevice::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(address, individualDetails, userDevice, mask, null)
        }
    }

    /**
     * A null value throws here; wrapping with nullSafe() is needed to write null. Each key is
     * written even when it holds its default.
     */
    override fun toJson(writer: JsonWriter, value_: IdentifyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("individualDetails")
        identifyIndividualDetailsAdapter.toJson(writer, value_.individualDetails)
        writer.name("userDevice")
        identifyUserDeviceAdapter.toJson(writer, value_.userDevice)
        writer.endObject()
    }
}
