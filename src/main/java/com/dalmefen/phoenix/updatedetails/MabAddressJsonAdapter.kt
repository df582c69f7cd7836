/*
 * Turns a JSON object into a MabAddress and back. fromJson matches each member name against
 * options, reads its value with the shared string adapter and clears that field's bit in a mask,
 * skipping unknown members. The mask then decides between the plain constructor and the cached
 * default-argument constructor. toJson writes all seven members in a fixed order.
 */
package com.dalmefen.phoenix.updatedetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes JSON using a [JsonAdapter].
 */
@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UNUSED_EXPRESSION",
  "UNUSED_VARIABLE",
  "unused"
)
internal class MabAddressJsonAdapter(moshi: Moshi) : JsonAdapter<MabAddress>() {
  /**
   * selectName returns a name's index in this list, or -1 if it is absent, so this order must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postcode", "postTown", "county",
      "thoroughfare", "buildingNumber", "buildingName", "subBuildingName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postcode")

  /**
   * Caches the constructor found by reflection; if several calls run at once the first time, each
   * may look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MabAddress>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MabAddress)"

  override fun fromJson(reader: JsonReader): MabAddress {
    var postcode: String? = null
    var postTown: String? = null
    var county: String? = null
    var thoroughfare: String? = null
    var buildingNumber: String? = null
    var buildingName: String? = null
    var subBuildingName: String? = null
    // Bit i (postcode is 0, subBuildingName is 6) stays set until that member is read; -1 starts
    // with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          postcode = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          postTown = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          county = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          thoroughfare = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          buildingNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          buildingName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> {
          subBuildingName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffbf).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 0 to 6 are all cleared, meaning all seven members appeared, even
    // as JSON null, so no default is needed.
    if (mask0 == (0xffffff80).toInt()) {
      return MabAddress(postcode, postTown, county, thoroughfare, buildingNumber, buildingName,
          subBuildingName)
    }
    // Otherwise the code uses the constructor Kotlin provides for default arguments: the seven
    // values, then an Int whose set bits choose which parameters take their defaults, then a
    // marker parameter passed as null.
    val localConstructor = this.constructorRef ?:
        MabAddress::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: if only postcode and county are present, mask0 = -1 & ~1 & ~4 = 0xfffffffa, so
    // postTown, thoroughfare and the three building fields take their null defaults.
    return localConstructor.newInstance(postcode, postTown, county, thoroughfare, buildingNumber,
        buildingName, subBuildingName, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MabAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postcode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.name("postTown")
    stringAdapter.toJson(writer, value_.postTown)
    writer.name("county")
    stringAdapter.toJson(writer, value_.county)
    writer.name("thoroughfare")
    stringAdapter.toJson(writer, value_.thoroughfare)
    writer.name("buildingNumber")
    stringAdapter.toJson(writer, value_.buildingNumber)
    writer.name("buildingName")
    stringAdapter.toJson(writer, value_.buildingName)
    writer.name("subBuildingName")
    stringAdapter.toJson(writer, value_.subBuildingName)
    writer.endObject()
  }
}
