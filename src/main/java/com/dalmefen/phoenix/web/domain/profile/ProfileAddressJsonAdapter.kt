/*
 * Converts ProfileAddress to and from a JSON object with eighteen named keys, using Moshi adapters
 * for the Int, nullable String and non-null String properties. fromJson reads the keys in any
 * order into locals and clears one bit of mask0 for each key it sees; the bit position equals the
 * key's index in options. When every key was present, the primary constructor is called directly.
 * Otherwise a constructor found by reflection receives mask0, so that absent properties take their
 * declared defaults. toJson writes all eighteen keys in options order.
 */
package com.dalmefen.phoenix.web.domain.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ProfileAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileAddress>() {
  /**
   * Index order here fixes both the when branches in fromJson and the bit each key clears in mask0
   * (index n clears bit 1 shl n), so a new key must be appended with its own bit and the
   * all-present constant in fromJson updated to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressProviderId",
      "countryCode", "postcode", "county", "postTown", "dependantLocality", "thoroughfare",
      "buildingNumber", "buildingName", "subBuildingName", "udprn", "organisation", "department",
      "addressOriginId", "dependantThoroughfare", "doubleDependantLocality", "poBox", "umrrn")

  /**
   * One adapter serves both Int? properties, addressProviderId and addressOriginId; a JSON null
   * yields a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "addressProviderId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "countryCode")

  /**
   * Non-null adapter used only for postcode, the single property for which fromJson rejects a JSON
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postcode")

  @Volatile
  private var constructorRef: Constructor<ProfileAddress>? = null

  /**
   * Capacity 36 is exactly the length of GeneratedJsonAdapter(ProfileAddress): 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ProfileAddress").append(')')
  }

  override fun fromJson(reader: JsonReader): ProfileAddress {
    // Starts with all 32 bits set, so a bit still set among the low 18 means that key never
    // appeared. A key given as an explicit JSON null still clears its bit, so the property gets
    // null rather than its default.
    var mask0 = -1
    var addressProviderId: Int? = null
    var countryCode: String? = null
    var postcode: String? = null
    var county: String? = null
    var postTown: String? = null
    var dependantLocality: String? = null
    var thoroughfare: String? = null
    var buildingNumber: String? = null
    var buildingName: String? = null
    var subBuildingName: String? = null
    var udprn: String? = null
    var organisation: String? = null
    var department: String? = null
    var addressOriginId: Int? = null
    var dependantThoroughfare: String? = null
    var doubleDependantLocality: String? = null
    var poBox: String? = null
    var umrrn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated within the object is read again, and its later value replaces the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> {
          addressProviderId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null here throws with the reader's path, whereas an absent postcode only leaves
          // bit 2 (value 4) set and sends construction down the defaults branch.
          postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode",
              "postcode", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          county = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          postTown = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          dependantLocality = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          thoroughfare = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          buildingNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          buildingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          subBuildingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          udprn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          organisation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          department = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          addressOriginId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          dependantThoroughfare = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          doubleDependantLocality = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32768.inv()
        }
        16 -> {
          poBox = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 65536.inv()
        }
        17 -> {
          umrrn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 131072.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 is -1 with its low 18 bits cleared, meaning every key was read; postcode!! cannot
    // fail then, because case 2 already rejected null. Example: an object holding only postcode
    // gives mask0 = -1 and 4.inv() = 0xfffffffb, which differs, so control takes the reflective
    // branch.
    return if (mask0 == 0xfffc0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProfileAddress(
          addressProviderId = addressProviderId,
          countryCode = countryCode,
          postcode = postcode!!,
          county = county,
          postTown = postTown,
          dependantLocality = dependantLocality,
          thoroughfare = thoroughfare,
          buildingNumber = buildingNumber,
          buildingName = buildingName,
          subBuildingName = subBuildingName,
          udprn = udprn,
          organisation = organisation,
          department = department,
          addressOriginId = addressOriginId,
          dependantThoroughfare = dependantThoroughfare,
          doubleDependantLocality = doubleDependantLocality,
          poBox = poBox,
          umrrn = umrrn
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      val localConstructor: Constructor<ProfileAddress> = this.constructorRef ?:
          ProfileAddress::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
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
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the primary constructor's order, then mask0 and a null marker. The type
      // list in the lookup above must have the same order and end in a primitive int for the mask
      // and Util.DEFAULT_CONSTRUCTOR_MARKER, or getDeclaredConstructor throws
      // NoSuchMethodException.
      localConstructor.newInstance(
          addressProviderId,
          countryCode,
          postcode,
          county,
          postTown,
          dependantLocality,
          thoroughfare,
          buildingNumber,
          buildingName,
          subBuildingName,
          udprn,
          organisation,
          department,
          addressOriginId,
          dependantThoroughfare,
          doubleDependantLocality,
          poBox,
          umrrn,
          mask0,
          null
      )
    }
  }

  /**
   * A null ProfileAddress is refused rather than written as JSON null. Every key is emitted in
   * options order, and null properties are handed to the value adapters as null.
   */
  override fun toJson(writer: JsonWriter, value: ProfileAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressProviderId")
    nullableIntAdapter.toJson(writer, value.addressProviderId)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.name("postcode")
    stringAdapter.toJson(writer, value.postcode)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value.county)
    writer.name("postTown")
    nullableStringAdapter.toJson(writer, value.postTown)
    writer.name("dependantLocality")
    nullableStringAdapter.toJson(writer, value.dependantLocality)
    writer.name("thoroughfare")
    nullableStringAdapter.toJson(writer, value.thoroughfare)
    writer.name("buildingNumber")
    nullableStringAdapter.toJson(writer, value.buildingNumber)
    writer.name("buildingName")
    nullableStringAdapter.toJson(writer, value.buildingName)
    writer.name("subBuildingName")
    nullableStringAdapter.toJson(writer, value.subBuildingName)
    writer.name("udprn")
    nullableStringAdapter.toJson(writer, value.udprn)
    writer.name("organisation")
    nullableStringAdapter.toJson(writer, value.organisation)
    writer.name("department")
    nullableStringAdapter.toJson(writer, value.department)
    writer.name("addressOriginId")
    nullableIntAdapter.toJson(writer, value.addressOriginId)
    writer.name("dependantThoroughfare")
    nullableStringAdapter.toJson(writer, value.dependantThoroughfare)
    writer.name("doubleDependantLocality")
    nullableStringAdapter.toJson(writer, value.doubleDependantLocality)
    writer.name("poBox")
    nullableStringAdapter.toJson(writer, value.poBox)
    writer.name("umrrn")
    nullableStringAdapter.toJson(writer, value.umrrn)
    writer.endObject()
  }
}
