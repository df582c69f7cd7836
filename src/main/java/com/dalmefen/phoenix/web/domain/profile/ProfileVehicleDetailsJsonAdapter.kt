/*
 * Converts ProfileVehicleDetails to and from JSON objects with seventeen optional fields. Each
 * value type (Int?, Double?, Boolean?) has one adapter that serves every field of that type.
 * Reading fills one local per field and clears a bit in mask0 for each name it sees. After the
 * object ends, the mask decides between two paths: calling the primary constructor with every
 * value, or reflectively calling the Kotlin defaults constructor so that absent fields take their
 * declared defaults. That defaults constructor is looked up once and cached in constructorRef, and
 * writing always emits all seventeen names in a fixed order.
 */
package com.dalmefen.phoenix.web.domain.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileVehicleDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileVehicleDetails>() {
 /**
  * Cached defaults constructor, null until the first object that lacks some field is read. It is
  * volatile so a value stored by one thread is seen by others; two threads racing here may both
  * look it up and get the same constructor.
  */
 @Volatile
 private var constructorRef: Constructor<ProfileVehicleDetails>? = null

 /**
  * selectName returns a name's position in this list, so each index is tied to one when branch and
  * one mask bit (index n clears bit 1 shl n). Reordering names means renumbering both the branches
  * and the bits.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("manufacturedFromYear",
      "manufacturedToYear", "engineCc", "engineLitres", "engineTypeId", "numberOfDoors",
      "transmissionTypeId", "bodyTypeId", "manufacturedYear", "numberOfSeats", "importTypeId",
      "insuranceGroup50", "isRightHandDrive", "vehicleValue", "isVehicleModified", "trackerFitted",
      "securityDeviceId")

 /**
  * The same adapter reads and writes every Int? field, not only manufacturedFromYear.
  */
 private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "manufacturedFromYear")

 private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "engineLitres")

 private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRightHandDrive")

 public override fun fromJson(reader: JsonReader): ProfileVehicleDetails {
  var manufacturedFromYear: Int? = null
  var manufacturedToYear: Int? = null
  var engineCc: Int? = null
  var engineLitres: Double? = null
  var engineTypeId: Int? = null
  var numberOfDoors: Int? = null
  var transmissionTypeId: Int? = null
  var bodyTypeId: Int? = null
  var manufacturedYear: Int? = null
  var numberOfSeats: Int? = null
  var importTypeId: Int? = null
  var insuranceGroup50: Int? = null
  var isRightHandDrive: Boolean? = null
  var vehicleValue: Int? = null
  var isVehicleModified: Boolean? = null
  var trackerFitted: Boolean? = null
  var securityDeviceId: Int? = null
  // Each bit cleared marks a parameter that was present in the JSON.
  var mask0 = -1
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> {
     // An explicit JSON null is stored as null and still clears the bit, so null and absence
     // differ: null is passed to the constructor, while absence lets it use its default. A
     // repeated name overwrites the earlier value, and its bit is already clear.
     manufacturedFromYear = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x1.inv()
    }
    1 -> {
     manufacturedToYear = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x2.inv()
    }
    2 -> {
     engineCc = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x4.inv()
    }
    3 -> {
     // engineLitres is the only Double field, read by the shared Double? adapter.
     engineLitres = nullableDoubleAdapter.fromJson(reader)
     mask0 = mask0 and 0x8.inv()
    }
    4 -> {
     engineTypeId = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x10.inv()
    }
    5 -> {
     numberOfDoors = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x20.inv()
    }
    6 -> {
     transmissionTypeId = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x40.inv()
    }
    7 -> {
     bodyTypeId = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x80.inv()
    }
    8 -> {
     manufacturedYear = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x100.inv()
    }
    9 -> {
     numberOfSeats = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x200.inv()
    }
    10 -> {
     importTypeId = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x400.inv()
    }
    11 -> {
     insuranceGroup50 = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x800.inv()
    }
    12 -> {
     // Bits 12, 14 and 15 hold the three Boolean fields, read by the shared Boolean? adapter.
     isRightHandDrive = nullableBooleanAdapter.fromJson(reader)
     mask0 = mask0 and 0x1000.inv()
    }
    13 -> {
     vehicleValue = nullableIntAdapter.fromJson(reader)
     mask0 = mask0 and 0x2000.inv()
    }
    14 -> {
     isVehicleModified = nullableBooleanAdapter.fromJson(reader)
     mask0 = mask0 and 0x4000.inv()
    }
    15 -> {
     trackerFitted = nullableBooleanAdapter.fromJson(reader)
     mask0 = mask0 and 0x8000.inv()
    }
    16 -> {
     securityDeviceId = nullableIntAdapter.fromJson(reader)
     // 0x10000 is bit 16, the last of the seventeen. A new field would need bit 17 and a matching
     // change to the completeness check below.
     mask0 = mask0 and 0x10000.inv()
    }
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     // Together these discard both the unknown key and its whole value, including any nested
     // object or array.
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  // mask0 starts at -1 with all bits set, and only bits 0–16 are ever cleared, so a complete
  // object ends at exactly 0xfffe0000. For example, an object missing only engineCc ends with
  // 0xfffe0004, fails this test and goes to the defaults constructor with bit 2 set.
  if (mask0 == 0xfffe0000.toInt()) {
   // Every parameter was present, so the constructor can be called directly.
   return ProfileVehicleDetails(
       manufacturedFromYear = manufacturedFromYear,
       manufacturedToYear = manufacturedToYear,
       engineCc = engineCc,
       engineLitres = engineLitres,
       engineTypeId = engineTypeId,
       numberOfDoors = numberOfDoors,
       transmissionTypeId = transmissionTypeId,
       bodyTypeId = bodyTypeId,
       manufacturedYear = manufacturedYear,
       numberOfSeats = numberOfSeats,
       importTypeId = importTypeId,
       insuranceGroup50 = insuranceGroup50,
       isRightHandDrive = isRightHandDrive,
       vehicleValue = vehicleValue,
       isVehicleModified = isVehicleModified,
       trackerFitted = trackerFitted,
       securityDeviceId = securityDeviceId
   )
  }
  // Some parameters are missing; use the synthetic defaults constructor with the mask.
  val localConstructor: Constructor<ProfileVehicleDetails> = this.constructorRef
      ?: ProfileVehicleDetails::class.java.getDeclaredConstructor(Int::class.javaObjectType,
      Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
      Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
      Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
      Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
      Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
      Int::class.javaObjectType, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
  // The defaults constructor takes the seventeen values, then the mask as a primitive int, then a
  // marker passed as null. Each set bit tells it to ignore the value passed for that parameter
  // (null here) and use the parameter's default instead.
  return localConstructor.newInstance(
      manufacturedFromYear,
      manufacturedToYear,
      engineCc,
      engineLitres,
      engineTypeId,
      numberOfDoors,
      transmissionTypeId,
      bodyTypeId,
      manufacturedYear,
      numberOfSeats,
      importTypeId,
      insuranceGroup50,
      isRightHandDrive,
      vehicleValue,
      isVehicleModified,
      trackerFitted,
      securityDeviceId,
      mask0,
      null
  )
 }

 /**
  * Writes all seventeen fields in the same order as options, whatever their values. For null
  * fields, whether the name and a null appear depends on the writer's serializeNulls setting.
  */
 public override fun toJson(writer: JsonWriter, value_: ProfileVehicleDetails?) {
  if (value_ == null) {
   // A null top-level value is rejected here, so callers that want null output must wrap the
   // adapter with nullSafe().
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("manufacturedFromYear")
  nullableIntAdapter.toJson(writer, value_.manufacturedFromYear)
  writer.name("manufacturedToYear")
  nullableIntAdapter.toJson(writer, value_.manufacturedToYear)
  writer.name("engineCc")
  nullableIntAdapter.toJson(writer, value_.engineCc)
  writer.name("engineLitres")
  nullableDoubleAdapter.toJson(writer, value_.engineLitres)
  writer.name("engineTypeId")
  nullableIntAdapter.toJson(writer, value_.engineTypeId)
  writer.name("numberOfDoors")
  nullableIntAdapter.toJson(writer, value_.numberOfDoors)
  writer.name("transmissionTypeId")
  nullableIntAdapter.toJson(writer, value_.transmissionTypeId)
  writer.name("bodyTypeId")
  nullableIntAdapter.toJson(writer, value_.bodyTypeId)
  writer.name("manufacturedYear")
  nullableIntAdapter.toJson(writer, value_.manufacturedYear)
  writer.name("numberOfSeats")
  nullableIntAdapter.toJson(writer, value_.numberOfSeats)
  writer.name("importTypeId")
  nullableIntAdapter.toJson(writer, value_.importTypeId)
  writer.name("insuranceGroup50")
  nullableIntAdapter.toJson(writer, value_.insuranceGroup50)
  writer.name("isRightHandDrive")
  nullableBooleanAdapter.toJson(writer, value_.isRightHandDrive)
  writer.name("vehicleValue")
  nullableIntAdapter.toJson(writer, value_.vehicleValue)
  writer.name("isVehicleModified")
  nullableBooleanAdapter.toJson(writer, value_.isVehicleModified)
  writer.name("trackerFitted")
  nullableBooleanAdapter.toJson(writer, value_.trackerFitted)
  writer.name("securityDeviceId")
  nullableIntAdapter.toJson(writer, value_.securityDeviceId)
  writer.endObject()
 }

 /**
  * Fixed label naming the adapter's target type.
  */
 public override fun toString(): String = buildString {
  append("GeneratedJsonAdapter(").append("ProfileVehicleDetails").append(')')
 }
}
