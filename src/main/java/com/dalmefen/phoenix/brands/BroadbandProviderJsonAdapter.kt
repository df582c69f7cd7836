/*
 * Moshi adapter that converts BroadbandProvider to and from a JSON object with three string keys.
 * One String adapter from the Moshi instance handles all three fields. Reading fills nullable
 * locals as keys arrive in any order, skips unknown keys, and builds the object after endObject,
 * failing if any key was absent.
 */
package com.dalmefen.phoenix.brands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ```
 * GENERATED CODE
 * ```
 *
 * @see BroadbandProvider
 */
public class BroadbandProviderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BroadbandProvider>() {
  private val options: JsonReader.Options = JsonReader.Options.of("providerId", "name", "logo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "providerId")

  public override fun fromJson(reader: JsonReader): BroadbandProvider {
    var providerId: String? = null
    var name: String? = null
    var logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (providerId 0, name 1, logo 2) or -1 for any
      // other name; an explicit null value throws immediately, naming the field.
      when (reader.selectName(options)) {
        0 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
            "providerId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so {"name":"x"} reports providerId as the
    // missing property.
    return BroadbandProvider(
        providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BroadbandProvider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written in providerId, name, logo order, whatever order they were read in.
    writer.beginObject()
    writer.name("providerId")
    stringAdapter.toJson(writer, value_.providerId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BroadbandProvider").append(')') }
}
