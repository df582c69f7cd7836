/*
 * Converts BroadbandProductData to and from a Moshi JSON object. fromJson hands each recognised
 * key to a delegate adapter and records in a bitmask which optional properties appeared. If all
 * four appeared, it calls the ordinary constructor. Otherwise it looks up, caches and invokes
 * Kotlin's synthetic defaults constructor so that absent properties take their declared defaults.
 */
package com.dalmefen.phoenix.userproducts.domain

import com.dalmefen.phoenix.web.domain.profile.ProfileAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BroadbandProductDataJsonAdapter(moshi: Moshi) : JsonAdapter<BroadbandProductData>() {
    /**
     * selectName returns an index in this order, from 0 for address to 4 for monthlyCost, and the
     * when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "provider",
        "packageType", "speed", "monthlyCost")

    private val profileAddressAdapter: JsonAdapter<ProfileAddress> =
        moshi.adapter(ProfileAddress::class.java, emptySet(), "address")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "provider")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "monthlyCost")

    @Volatile
    private var constructorRef: Constructor<BroadbandProductData>? = null

    override fun fromJson(reader: JsonReader): BroadbandProductData {
        var address: ProfileAddress? = null
        var provider: String? = null
        var packageType: String? = null
        var speed: String? = null
        var monthlyCost: Double? = null
        // Every bit starts set. Bits 1 to 4 stand for provider, packageType, speed and
        // monthlyCost, and a bit is cleared when its key is read, even if the value is a JSON
        // null.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Address has no default, so a JSON null fails here instead of being stored.
                    // If the key is absent, a missing-property error is raised later.
                    address = profileAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "address", "address", reader)

                }
                1 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    packageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()

                }
                3 -> {
                    speed = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()

                }
                4 -> {
                    monthlyCost = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is all bits set except bits 1 to 4, so this matches only when all four
        // optional keys were present. Bit 0 stays set either way.
        if (mask == 0xffffffe1.toInt()) {
            // All parameters with defaults were read, call the constructor directly.
            return BroadbandProductData(
                    address = address ?: throw Util.missingProperty("address", "address", reader),
                    provider = provider,
                    packageType = packageType,
                    speed = speed,
                    monthlyCost = monthlyCost
            )
        }
        // The parameter types are the five properties, then the int mask and the marker type that
        // pick out the synthetic constructor. The first lookup is stored for later reads.
        val constructorRef = this.constructorRef ?: BroadbandProductData::class.java.getDeclaredConstructor(
            ProfileAddress::class.java as Class<*>, String::class.java, String::class.java,
            String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        // A set mask bit tells the constructor to use the declared default for that position.
        // Example: a body with only address and provider gives mask 0xfffffffd, so packageType,
        // speed and monthlyCost get their defaults. The trailing null fills the marker parameter.
        return constructorRef.newInstance(
                address,
                provider,
                packageType,
                speed,
                monthlyCost,
                mask,
                null
        )
    }

    /**
     * A null value is rejected rather than written. A null optional field is passed to the
     * delegate, so whether it appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BroadbandProductData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        profileAddressAdapter.toJson(writer, value_.address)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("packageType")
        nullableStringAdapter.toJson(writer, value_.packageType)
        writer.name("speed")
        nullableStringAdapter.toJson(writer, value_.speed)
        writer.name("monthlyCost")
        nullableDoubleAdapter.toJson(writer, value_.monthlyCost)
        writer.endObject()
    }

    override fun toString(): String {
        // The text is 21 plus 20 plus 1 characters, which equals the builder's initial capacity of
        // 42.
        return StringBuilder(42).apply { append("GeneratedJsonAdapter(").append("BroadbandProductData").append(')') }.toString()
    }
}
