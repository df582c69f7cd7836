/*
 * Converts DocumentVehicle objects to and from JSON objects with Moshi, one key per property.
 * fromJson reads keys in any order through the options table, decodes each value with one of four
 * shared nullable adapters, and records in the bit mask mask0 which of the 19 keys appeared. When
 * every key appeared it calls the constructor directly. Otherwise it passes the mask to the
 * default-argument constructor, which is found by reflection once and cached in constructorRef, so
 * missing keys take the class's declared defaults. toJson writes all 19 properties in a fixed
 * order.
 */
package com.dalmefen.phoenix.domain.vehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DocumentVehicleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentVehicle>() {
  /**
   * The position of each name here is the index selectName returns, and both the when branches in
   * fromJson and the bit each branch clears depend on it. Inserting or reordering a name without
   * updating both would shift every later field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("registrationNumber", "abiCode",
      "bodyTypeId", "doors", "engineCc", "engineLitres", "engineTypeId", "modelDescription",
      "makeDescription", "manufacturedFrom", "manufacturedTo", "manufacturedYear", "numberOfSeats",
      "rightHandDrive", "securityDeviceId", "trackerFitted", "transmissionTypeId",
      "variantDescription", "insuranceGroup50")

  /**
   * One adapter per value type is shared by every property of that type, and the boxed Java
   * classes are requested so that JSON null decodes to Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "registrationNumber")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bodyTypeId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "engineLitres")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "rightHandDrive")

  /**
   * Cache for the reflective constructor lookup in fromJson, which is only needed when some key is
   * missing.
   */
  @Volatile
  private var constructorRef: Constructor<DocumentVehicle>? = null

  public override fun fromJson(reader: JsonReader): DocumentVehicle {
    var registrationNumber: String? = null
    var abiCode: String? = null
    var bodyTypeId: Int? = null
    var doors: Int? = null
    var engineCc: Int? = null
    var engineLitres: Double? = null
    var engineTypeId: Int? = null
    var modelDescription: String? = null
    var makeDescription: String? = null
    var manufacturedFrom: Int? = null
    var manufacturedTo: Int? = null
    var manufacturedYear: Int? = null
    var numberOfSeats: Int? = null
    var rightHandDrive: Boolean? = null
    var securityDeviceId: Int? = null
    var trackerFitted: Boolean? = null
    var transmissionTypeId: Int? = null
    var variantDescription: String? = null
    var insuranceGroup50: Int? = null
    // Starts with all 32 bits set. Each key read clears its own bit i, from bit 0 for
    // registrationNumber up to bit 18 for insuranceGroup50, so a bit still set among the low 19
    // marks a key absent from the JSON. A key present with an explicit null still clears its bit,
    // so that property becomes null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key. If a key
      // repeats, the later value overwrites the earlier one and its bit is simply cleared again.
      when (reader.selectName(options)) {
        0 -> {
          registrationNumber = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe has only bit 0 clear, and each later branch clears the next bit. For
          // example, index 5 (engineLitres) ANDs with 0xffffffdf, which clears bit 5 (value 32).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          abiCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bodyTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          doors = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          engineCc = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          engineLitres = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          engineTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          modelDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          makeDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          manufacturedFrom = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          manufacturedTo = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          manufacturedYear = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          numberOfSeats = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          rightHandDrive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          securityDeviceId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          trackerFitted = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          transmissionTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          variantDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          insuranceGroup50 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff80000 has bits 19–31 set and bits 0–18 clear, so this holds only when all 19 keys were
    // read. For example, an object lacking only doors leaves bit 3 set, mask0 is 0xfff80008, and
    // the else branch runs.
    if (mask0 == 0xfff80000.toInt()) {
      // Every argument came from the JSON, so no default is needed and no reflection is used.
      return DocumentVehicle(
          registrationNumber = registrationNumber,
          abiCode = abiCode,
          bodyTypeId = bodyTypeId,
          doors = doors,
          engineCc = engineCc,
          engineLitres = engineLitres,
          engineTypeId = engineTypeId,
          modelDescription = modelDescription,
          makeDescription = makeDescription,
          manufacturedFrom = manufacturedFrom,
          manufacturedTo = manufacturedTo,
          manufacturedYear = manufacturedYear,
          numberOfSeats = numberOfSeats,
          rightHandDrive = rightHandDrive,
          securityDeviceId = securityDeviceId,
          trackerFitted = trackerFitted,
          transmissionTypeId = transmissionTypeId,
          variantDescription = variantDescription,
          insuranceGroup50 = insuranceGroup50
      )
    } else {
      // Finds the constructor Kotlin provides for default arguments: the 19 property types in
      // declaration order, then an int mask and the DefaultConstructorMarker class. If two threads
      // miss the cache together, each performs the lookup and the last store wins; both results
      // behave alike.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DocumentVehicle> = this.constructorRef ?:
          DocumentVehicle::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 is passed unchanged. Each set bit tells the constructor to ignore the argument at
      // that position and use the property's default instead, so the nulls held for absent keys
      // are not kept. The trailing marker argument is always null.
      return localConstructor.newInstance(
          registrationNumber,
          abiCode,
          bodyTypeId,
          doors,
          engineCc,
          engineLitres,
          engineTypeId,
          modelDescription,
          makeDescription,
          manufacturedFrom,
          manufacturedTo,
          manufacturedYear,
          numberOfSeats,
          rightHandDrive,
          securityDeviceId,
          trackerFitted,
          transmissionTypeId,
          variantDescription,
          insuranceGroup50,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes the 19 names in the same order as options. Null properties go through the nullable
   * adapters, and whether a null pair appears in the output depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, `value_`: DocumentVehicle?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("registrationNumber")
    nullableStringAdapter.toJson(writer, `value_`.registrationNumber)
    writer.name("abiCode")
    nullableStringAdapter.toJson(writer, `value_`.abiCode)
    writer.name("bodyTypeId")
    nullableIntAdapter.toJson(writer, `value_`.bodyTypeId)
    writer.name("doors")
    nullableIntAdapter.toJson(writer, `value_`.doors)
    writer.name("engineCc")
    nullableIntAdapter.toJson(writer, `value_`.engineCc)
    writer.name("engineLitres")
    nullableDoubleAdapter.toJson(writer, `value_`.engineLitres)
    writer.name("engineTypeId")
    nullableIntAdapter.toJson(writer, `value_`.engineTypeId)
    writer.name("modelDescription")
    nullableStringAdapter.toJson(writer, `value_`.modelDescription)
    writer.name("makeDescription")
    nullableStringAdapter.toJson(writer, `value_`.makeDescription)
    writer.name("manufacturedFrom")
    nullableIntAdapter.toJson(writer, `value_`.manufacturedFrom)
    writer.name("manufacturedTo")
    nullableIntAdapter.toJson(writer, `value_`.manufacturedTo)
    writer.name("manufacturedYear")
    nullableIntAdapter.toJson(writer, `value_`.manufacturedYear)
    writer.name("numberOfSeats")
    nullableIntAdapter.toJson(writer, `value_`.numberOfSeats)
    writer.name("rightHandDrive")
    nullableBooleanAdapter.toJson(writer, `value_`.rightHandDrive)
    writer.name("securityDeviceId")
    nullableIntAdapter.toJson(writer, `value_`.securityDeviceId)
    writer.name("trackerFitted")
    nullableBooleanAdapter.toJson(writer, `value_`.trackerFitted)
    writer.name("transmissionTypeId")
    nullableIntAdapter.toJson(writer, `value_`.transmissionTypeId)
    writer.name("variantDescription")
    nullableStringAdapter.toJson(writer, `value_`.variantDescription)
    writer.name("insuranceGroup50")
    nullableIntAdapter.toJson(writer, `value_`.insuranceGroup50)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target class, the same for every instance.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DocumentVehicle").append(')')
    }
}
