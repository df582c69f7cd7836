/*
 * Converts DocumentVehicleType to and from a JSON object with fourteen nullable properties. Each
 * value goes through one of four shared Moshi adapters, for String, boxed Int, boxed Double and
 * boxed Boolean. fromJson accepts names in any order and records which ones were seen in a bit
 * mask. If every property was seen, it calls the Kotlin constructor directly; otherwise it calls
 * the defaults constructor by reflection, so missing properties take their declared defaults. That
 * reflective constructor is looked up once and kept in a volatile field shared by all later calls,
 * and toJson writes the properties in the same order as the options list.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DocumentVehicleTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentVehicleType>() {
  /**
   * The position of each name is the branch number selectName returns in fromJson, and also the
   * mask bit for that property. The order must therefore match both the when branches and the
   * constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("abiCode", "bodyTypeId", "doors",
      "engineLitres", "engineTypeId", "makeDescription", "manufacturedFrom", "manufacturedTo",
      "manufacturedYear", "modelDescription", "numberOfSeats", "rightHandDrive", "transmissionTypeId",
      "variantDescription")

  /**
   * One instance serves all four text properties: abiCode, makeDescription, modelDescription and
   * variantDescription.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "abiCode")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null gives null instead of
   * failing. This one instance serves all eight integer properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bodyTypeId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "engineLitres")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "rightHandDrive")

  @Volatile
  private var constructorRef: Constructor<DocumentVehicleType>? = null

  /**
   * The reader must be positioned at the start of an object, because beginObject fails on any
   * other token.
   */
  public override fun fromJson(reader: JsonReader): DocumentVehicleType {
    var abiCode: String? = null
    var bodyTypeId: Int? = null
    var doors: Int? = null
    var engineLitres: Double? = null
    var engineTypeId: Int? = null
    var makeDescription: String? = null
    var manufacturedFrom: Int? = null
    var manufacturedTo: Int? = null
    var manufacturedYear: Int? = null
    var modelDescription: String? = null
    var numberOfSeats: Int? = null
    var rightHandDrive: Boolean? = null
    var transmissionTypeId: Int? = null
    var variantDescription: String? = null
    // Starts with all 32 bits set, and each property read clears its own bit. After the loop, any
    // set bit among the low fourteen marks a property that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          abiCode = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // present and replaces the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bodyTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          doors = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          engineLitres = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          engineTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          makeDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          manufacturedFrom = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          manufacturedTo = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          manufacturedYear = nullableIntAdapter.fromJson(reader)
          // 0xfffffeff clears bit 8, which belongs to manufacturedYear, the ninth name in options.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          modelDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          numberOfSeats = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          rightHandDrive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          transmissionTypeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          variantDescription = nullableStringAdapter.fromJson(reader)
          // 0xffffdfff clears bit 13, the last of the fourteen properties.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, including any nested object or array, so extra fields in
          // the payload do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 has only the low fourteen bits clear, which means every property was read. For
    // example, JSON without "doors" leaves bit 2 set, giving 0xffffc004, so the reflective branch
    // runs and doors takes its default.
    return if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DocumentVehicleType(
          abiCode = abiCode,
          bodyTypeId = bodyTypeId,
          doors = doors,
          engineLitres = engineLitres,
          engineTypeId = engineTypeId,
          makeDescription = makeDescription,
          manufacturedFrom = manufacturedFrom,
          manufacturedTo = manufacturedTo,
          manufacturedYear = manufacturedYear,
          modelDescription = modelDescription,
          numberOfSeats = numberOfSeats,
          rightHandDrive = rightHandDrive,
          transmissionTypeId = transmissionTypeId,
          variantDescription = variantDescription
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor with the mask of unset properties
          @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: DocumentVehicleType::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Double::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with their declared
      // defaults. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          abiCode,
          bodyTypeId,
          doors,
          engineLitres,
          engineTypeId,
          makeDescription,
          manufacturedFrom,
          manufacturedTo,
          manufacturedYear,
          modelDescription,
          numberOfSeats,
          rightHandDrive,
          transmissionTypeId,
          variantDescription,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentVehicleType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // When the writer drops null values, those names are missing on the way back. fromJson then
    // fills them from the class defaults instead of from an explicit null.
    writer.beginObject()
    writer.name("abiCode")
    nullableStringAdapter.toJson(writer, value_.abiCode)
    writer.name("bodyTypeId")
    nullableIntAdapter.toJson(writer, value_.bodyTypeId)
    writer.name("doors")
    nullableIntAdapter.toJson(writer, value_.doors)
    writer.name("engineLitres")
    nullableDoubleAdapter.toJson(writer, value_.engineLitres)
    writer.name("engineTypeId")
    nullableIntAdapter.toJson(writer, value_.engineTypeId)
    writer.name("makeDescription")
    nullableStringAdapter.toJson(writer, value_.makeDescription)
    writer.name("manufacturedFrom")
    nullableIntAdapter.toJson(writer, value_.manufacturedFrom)
    writer.name("manufacturedTo")
    nullableIntAdapter.toJson(writer, value_.manufacturedTo)
    writer.name("manufacturedYear")
    nullableIntAdapter.toJson(writer, value_.manufacturedYear)
    writer.name("modelDescription")
    nullableStringAdapter.toJson(writer, value_.modelDescription)
    writer.name("numberOfSeats")
    nullableIntAdapter.toJson(writer, value_.numberOfSeats)
    writer.name("rightHandDrive")
    nullableBooleanAdapter.toJson(writer, value_.rightHandDrive)
    writer.name("transmissionTypeId")
    nullableIntAdapter.toJson(writer, value_.transmissionTypeId)
    writer.name("variantDescription")
    nullableStringAdapter.toJson(writer, value_.variantDescription)
    writer.endObject()
  }

  /**
   * 41 is exactly the length of "GeneratedJsonAdapter(DocumentVehicleType)", so the builder never
   * grows.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DocumentVehicleType").append(')') }
}
