/*
 * Converts between JSON objects and Vehicle values through Moshi, reading nineteen nullable
 * properties by name and writing them back in a fixed order. fromJson reads keys through the
 * options table and records in a bit mask which properties were present. It then calls the Vehicle
 * constructor directly, or, when any key was absent, a defaults constructor found by reflection so
 * that Vehicle's own default values apply. The four type adapters come from the Moshi instance
 * once and serve both directions, and the reflective constructor is looked up lazily and cached in
 * constructorRef.
 */
package com.dalmefen.phoenix.domain.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<Vehicle>() {
  /**
   * Order matters here: selectName returns a key's position in this list, and that position picks
   * both the when branch and the mask bit (1 shl position), so adding or reordering names must
   * change both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("registrationNumber", "code",
      "bodyTypeId", "doors", "engineCC", "engineLitres", "engineTypeId", "modelName", "makeName",
      "manufacturedFromYear", "manufacturedToYear", "manufacturedYear", "seats", "rightHandDrive",
      "securityDeviceId", "trackerFitted", "transmissionId", "variantName", "insuranceGroup50")

  /**
   * One adapter serves every String? property; the name argument is only the first property of
   * that type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "registrationNumber")

  /**
   * As with strings, a single Int? adapter and, below, single Double? and Boolean? adapters are
   * shared by all properties of those types.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bodyTypeId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "engineLitres")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "rightHandDrive")

  @Volatile
  private var constructorRef: Constructor<Vehicle>? = null

  override fun fromJson(reader: JsonReader): Vehicle {
    var registrationNumber: String? = null
    var code: String? = null
    var bodyTypeId: Int? = null
    var doors: Int? = null
    var engineCC: Int? = null
    var engineLitres: Double? = null
    var engineTypeId: Int? = null
    var modelName: String? = null
    var makeName: String? = null
    var manufacturedFromYear: Int? = null
    var manufacturedToYear: Int? = null
    var manufacturedYear: Int? = null
    var seats: Int? = null
    var rightHandDrive: Boolean? = null
    var securityDeviceId: Int? = null
    var trackerFitted: Boolean? = null
    var transmissionId: Int? = null
    var variantName: String? = null
    var insuranceGroup50: Int? = null
    // Bits 0 to 18 each stand for one property and start set, meaning absent; reading the key
    // clears the bit even when the JSON value is null, so an explicit null replaces the default
    // instead of falling back to it.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value and clears the same bit again, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          registrationNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          bodyTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          doors = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          engineCC = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          engineLitres = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          engineTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          modelName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          makeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          manufacturedFromYear = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          manufacturedToYear = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          manufacturedYear = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          seats = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          rightHandDrive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          securityDeviceId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          trackerFitted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          transmissionId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          variantName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          insuranceGroup50 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff80000 has the low 19 bits clear and all higher bits set, which mask0 equals only when
    // every one of the 19 keys appeared. For example, if only doors is missing, bit 3 stays set
    // and mask0 is 0xfff80008, so the else branch runs.
    if (mask0 == 0xfff80000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Vehicle(
          registrationNumber = registrationNumber,
          code = code,
          bodyTypeId = bodyTypeId,
          doors = doors,
          engineCC = engineCC,
          engineLitres = engineLitres,
          engineTypeId = engineTypeId,
          modelName = modelName,
          makeName = makeName,
          manufacturedFromYear = manufacturedFromYear,
          manufacturedToYear = manufacturedToYear,
          manufacturedYear = manufacturedYear,
          seats = seats,
          rightHandDrive = rightHandDrive,
          securityDeviceId = securityDeviceId,
          trackerFitted = trackerFitted,
          transmissionId = transmissionId,
          variantName = variantName,
          insuranceGroup50 = insuranceGroup50
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Vehicle> = this.constructorRef ?:
      Vehicle::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor was looked up with the 19 property types, a primitive int and the marker
      // type, and these arguments follow that order: the values, then mask0, which tells the
      // constructor to use defaults wherever a bit is set, then null for the marker. Values of
      // absent properties are still null here, and the constructor ignores them because their bits
      // are set.
      return localConstructor.newInstance(
          registrationNumber,
          code,
          bodyTypeId,
          doors,
          engineCC,
          engineLitres,
          engineTypeId,
          modelName,
          makeName,
          manufacturedFromYear,
          manufacturedToYear,
          manufacturedYear,
          seats,
          rightHandDrive,
          securityDeviceId,
          trackerFitted,
          transmissionId,
          variantName,
          insuranceGroup50,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all 19 names in the same order as the options table; a null property still goes through
   * its nullable adapter, so whether it appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Vehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("registrationNumber")
    nullableStringAdapter.toJson(writer, value_.registrationNumber)

    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)

    writer.name("bodyTypeId")
    nullableIntAdapter.toJson(writer, value_.bodyTypeId)

    writer.name("doors")
    nullableIntAdapter.toJson(writer, value_.doors)

    writer.name("engineCC")
    nullableIntAdapter.toJson(writer, value_.engineCC)

    writer.name("engineLitres")
    nullableDoubleAdapter.toJson(writer, value_.engineLitres)

    writer.name("engineTypeId")
    nullableIntAdapter.toJson(writer, value_.engineTypeId)

    writer.name("modelName")
    nullableStringAdapter.toJson(writer, value_.modelName)

    writer.name("makeName")
    nullableStringAdapter.toJson(writer, value_.makeName)

    writer.name("manufacturedFromYear")
    nullableIntAdapter.toJson(writer, value_.manufacturedFromYear)

    writer.name("manufacturedToYear")
    nullableIntAdapter.toJson(writer, value_.manufacturedToYear)

    writer.name("manufacturedYear")
    nullableIntAdapter.toJson(writer, value_.manufacturedYear)

    writer.name("seats")
    nullableIntAdapter.toJson(writer, value_.seats)

    writer.name("rightHandDrive")
    nullableBooleanAdapter.toJson(writer, value_.rightHandDrive)

    writer.name("securityDeviceId")
    nullableIntAdapter.toJson(writer, value_.securityDeviceId)

    writer.name("trackerFitted")
    nullableBooleanAdapter.toJson(writer, value_.trackerFitted)

    writer.name("transmissionId")
    nullableIntAdapter.toJson(writer, value_.transmissionId)

    writer.name("variantName")
    nullableStringAdapter.toJson(writer, value_.variantName)

    writer.name("insuranceGroup50")
    nullableIntAdapter.toJson(writer, value_.insuranceGroup50)

    writer.endObject()
  }

  /**
   * The capacity of 29 is exactly the length of the built text, GeneratedJsonAdapter(Vehicle).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Vehicle").append(')')
    }
}
