/*
 * Converts Address objects to and from JSON objects with Moshi. fromJson matches each key against
 * the options table, reads its value with the int or string adapter, and clears that key's bit in
 * an inverted mask. Unknown keys are skipped. If all 18 keys were seen, it calls the Address
 * constructor directly; otherwise it calls the Kotlin defaults constructor by reflection and
 * caches that Constructor across calls. toJson writes the 18 keys in the same order as the options
 * table.
 */
package com.dalmefen.phoenix.domain.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * selectName returns the index of a matched name in this list, so this order fixes the when
     * branches and the mask bits: index i pairs with bit 1 shl i, so udprn is index 10 and bit
     * 0x400. Reordering this list without moving the branches and masks would store values in the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressProviderId", "countryCode", "postcode",
        "county", "postTown", "dependentLocality", "thoroughfare", "buildingNumber", "buildingName",
        "subBuildingName", "udprn", "organisation", "department", "addressOriginId",
        "dependentThoroughfare", "doubleDependentLocality", "poBox", "umrrn")

    /**
     * Adapter for the boxed Integer type, shared by addressProviderId and addressOriginId; its
     * result is typed Int? so a null read can be stored.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "addressProviderId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "countryCode")

    /**
     * This is the same String type as nullableStringAdapter, but it is typed non-null in Kotlin,
     * so the postcode branch has to reject a null result itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "postcode")

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    /**
     * 29 is only the builder's starting capacity, equal to the length of the finished string.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }

    /**
     * Starts with mask0 = -1 (all 32 bits set) and every property null. If a key appears twice,
     * its value is read twice and the last one is kept; clearing the bit again has no effect.
     */
    override fun fromJson(reader: JsonReader): Address {
        var mask0 = -1
        var addressProviderId: Int? = null
        var countryCode: String? = null
        var postcode: String? = null
        var county: String? = null
        var postTown: String? = null
        var dependentLocality: String? = null
        var thoroughfare: String? = null
        var buildingNumber: String? = null
        var buildingName: String? = null
        var subBuildingName: String? = null
        var udprn: String? = null
        var organisation: String? = null
        var department: String? = null
        var addressOriginId: Int? = null
        var dependentThoroughfare: String? = null
        var doubleDependentLocality: String? = null
        var poBox: String? = null
        var umrrn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name matched no entry in options. The name and its whole value,
                    // nested objects or arrays included, are discarded so the loop stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    addressProviderId = nullableIntAdapter.fromJson(reader)

                    // Inverted mask bits: one cleared bit at the property's index marks it set.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                // A postcode that is present but null is rejected here; an absent postcode leaves
                // bit 0x04 set and is handled only through the mask below.
                2 -> {
                    // notnull-check
                    postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postcode", "postcode", reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    county = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    postTown = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    dependentLocality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    thoroughfare = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    buildingNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    buildingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    subBuildingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    udprn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    organisation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    department = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    addressOriginId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    dependentThoroughfare = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    doubleDependentLocality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    poBox = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    umrrn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing object or array can carry
        // on.
        reader.endObject()
        // 0x3ffff has the low 18 bits set, one per property, so ~0x3ffff is the mask after every
        // key was read. For example, if only umrrn is missing, bit 0x20000 stays set, mask0 equals
        // ~0x1ffff, the test fails and the reflection path runs.
        if (mask0 == 0x3ffff.inv()) {
            // All parameters present → Call the constructor directly.
            return Address(addressProviderId, countryCode, postcode as String, county, postTown,
                dependentLocality, thoroughfare, buildingNumber, buildingName, subBuildingName,
                udprn, organisation, department, addressOriginId, dependentThoroughfare,
                doubleDependentLocality, poBox, umrrn)
        } else {
            // Some parameters were absent → Call the constructor using reflection
            val localConstructor: Constructor<Address> = this.constructorRef ?:
                Address::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The 20 slots follow the defaults constructor's signature looked up above: the 18
            // property values, then mask0 for the Integer.TYPE parameter, then null for the
            // DefaultConstructorMarker slot. Kotlin applies the declared default for each
            // parameter whose bit is still set. The set bits above bit 17 match no parameter.
            val args = arrayOfNulls<Any?>(20).apply {
                this[0] = addressProviderId
                this[1] = countryCode
                this[2] = postcode
                this[3] = county
                this[4] = postTown
                this[5] = dependentLocality
                this[6] = thoroughfare
                this[7] = buildingNumber
                this[8] = buildingName
                this[9] = subBuildingName
                this[10] = udprn
                this[11] = organisation
                this[12] = department
                this[13] = addressOriginId
                this[14] = dependentThoroughfare
                this[15] = doubleDependentLocality
                this[16] = poBox
                this[17] = umrrn
                this[18] = mask0
                this[19] = null
            }
            // No null-checks on the reflection path
            return localConstructor.newInstance(*args)
        }
    }

    /**
     * Writes each of the 18 properties under its key, in the options order. A null Address is
     * refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressProviderId")
        nullableIntAdapter.toJson(writer, value_.addressProviderId)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("postcode")
        // postcode goes through the non-null adapter, matching the null check on reading.
        stringAdapter.toJson(writer, value_.postcode)
        writer.name("county")
        nullableStringAdapter.toJson(writer, value_.county)
        writer.name("postTown")
        nullableStringAdapter.toJson(writer, value_.postTown)
        writer.name("dependentLocality")
        nullableStringAdapter.toJson(writer, value_.dependentLocality)
        writer.name("thoroughfare")
        nullableStringAdapter.toJson(writer, value_.thoroughfare)
        writer.name("buildingNumber")
        nullableStringAdapter.toJson(writer, value_.buildingNumber)
        writer.name("buildingName")
        nullableStringAdapter.toJson(writer, value_.buildingName)
        writer.name("subBuildingName")
        nullableStringAdapter.toJson(writer, value_.subBuildingName)
        writer.name("udprn")
        nullableStringAdapter.toJson(writer, value_.udprn)
        writer.name("organisation")
        nullableStringAdapter.toJson(writer, value_.organisation)
        writer.name("department")
        nullableStringAdapter.toJson(writer, value_.department)
        writer.name("addressOriginId")
        nullableIntAdapter.toJson(writer, value_.addressOriginId)
        writer.name("dependentThoroughfare")
        nullableStringAdapter.toJson(writer, value_.dependentThoroughfare)
        writer.name("doubleDependentLocality")
        nullableStringAdapter.toJson(writer, value_.doubleDependentLocality)
        writer.name("poBox")
        nullableStringAdapter.toJson(writer, value_.poBox)
        writer.name("umrrn")
        nullableStringAdapter.toJson(writer, value_.umrrn)
        writer.endObject()
    }
}
