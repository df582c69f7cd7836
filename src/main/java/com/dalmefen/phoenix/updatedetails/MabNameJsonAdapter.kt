/*
 * Converts between a JSON object and MabName the same way the address adapter does. Reading title,
 * firstName or lastName clears that member's bit in a mask. Members that are missing fall back to
 * constructor defaults through a constructor found by reflection and cached.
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
internal class MabNameJsonAdapter(moshi: Moshi) : JsonAdapter<MabName>() {
  /**
   * The index order must match the when branches: title is 0, firstName is 1 and lastName is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "firstName", "lastName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<MabName>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MabName)"

  override fun fromJson(reader: JsonReader): MabName {
    var title: String? = null
    var firstName: String? = null
    var lastName: String? = null
    // Bits 0 to 2 track title, firstName and lastName; each bit stays set until that member is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, so all three members were present. JSON with only
    // firstName leaves mask0 at 0xfffffffd and skips this branch.
    if (mask0 == (0xfffffff8).toInt()) {
      return MabName(title, firstName, lastName)
    }
    // The trailing Int and marker parameters select Kotlin's default-argument constructor; any bit
    // still set in mask0 makes that parameter take its null default.
    val localConstructor = this.constructorRef ?:
        MabName::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(title, firstName, lastName, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MabName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }
}
