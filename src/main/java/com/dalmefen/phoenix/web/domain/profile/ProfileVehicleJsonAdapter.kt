/*
 * Converts ProfileVehicle to and from JSON, reading and writing six fields in the order listed in
 * options. makeName, modelName, abiCode and details must appear with non-null values, while
 * variantName and registrationNumber may be null or absent. The nested details object is handled
 * by whatever adapter moshi supplies for ProfileVehicleDetails, so that adapter's rules apply
 * inside that field.
 */
package com.dalmefen.phoenix.web.domain.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileVehicleJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileVehicle>() {
 private val options: JsonReader.Options = JsonReader.Options.of("makeName", "modelName",
      "variantName", "registrationNumber", "abiCode", "details")

 /**
  * Shared by makeName, modelName and abiCode; a null it returns is turned into an error by the
  * branches below.
  */
 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "makeName")

 private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "variantName")

 private val profileVehicleDetailsAdapter: JsonAdapter<ProfileVehicleDetails> =
      moshi.adapter(ProfileVehicleDetails::class.java, emptySet(), "details")

 public override fun fromJson(reader: JsonReader): ProfileVehicle {
  var makeName: String? = null
  var modelName: String? = null
  var variantName: String? = null
  var registrationNumber: String? = null
  var abiCode: String? = null
  var details: ProfileVehicleDetails? = null
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    // An explicit null for a required field fails at once with unexpectedNull, naming the field.
    // Absence is caught later, after the object ends, by missingProperty.
    0 -> makeName = stringAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("makeName", "makeName", reader)
    1 -> modelName = stringAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("modelName", "modelName", reader)
    // Optional strings keep a JSON null. If the name never appears, the local also stays null, so
    // both cases give the same result.
    2 -> variantName = nullableStringAdapter.fromJson(reader)
    3 -> registrationNumber = nullableStringAdapter.fromJson(reader)
    4 -> abiCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abiCode", "abiCode",
        reader)
    5 -> details = profileVehicleDetailsAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("details", "details", reader)
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  // All six values are passed by name, so no constructor defaults are ever used. A required local
  // still null here was never seen in the JSON. Arguments are checked in parameter order, so the
  // first missing field is the one reported.
  return ProfileVehicle(
      makeName = makeName ?: throw Util.missingProperty("makeName", "makeName", reader),
      modelName = modelName ?: throw Util.missingProperty("modelName", "modelName", reader),
      variantName = variantName,
      registrationNumber = registrationNumber,
      abiCode = abiCode ?: throw Util.missingProperty("abiCode", "abiCode", reader),
      details = details ?: throw Util.missingProperty("details", "details", reader)
  )
 }

 /**
  * Writes all six names in a fixed order. A null variantName or registrationNumber follows the
  * writer's serializeNulls setting, and details is written by the nested adapter.
  */
 public override fun toJson(writer: JsonWriter, value_: ProfileVehicle?) {
  if (value_ == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("makeName")
  stringAdapter.toJson(writer, value_.makeName)
  writer.name("modelName")
  stringAdapter.toJson(writer, value_.modelName)
  writer.name("variantName")
  nullableStringAdapter.toJson(writer, value_.variantName)
  writer.name("registrationNumber")
  nullableStringAdapter.toJson(writer, value_.registrationNumber)
  writer.name("abiCode")
  stringAdapter.toJson(writer, value_.abiCode)
  writer.name("details")
  profileVehicleDetailsAdapter.toJson(writer, value_.details)
  writer.endObject()
 }

 public override fun toString(): String = buildString {
  append("GeneratedJsonAdapter(").append("ProfileVehicle").append(')')
 }
}
