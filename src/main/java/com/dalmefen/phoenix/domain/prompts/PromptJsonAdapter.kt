/*
 * Converts Prompt objects to and from JSON with Moshi, handing each field to a nested adapter for
 * its type. fromJson reads the object's names in any order and skips unknown ones. It rejects an
 * explicit null for any of the four required properties and throws if one is absent. A bit mask
 * records whether analyticsName appeared: if it did, the public constructor is called; otherwise
 * the Kotlin defaults constructor is found once by reflection, cached, and given the mask. toJson
 * writes the five fields in a fixed order.
 */
package com.dalmefen.phoenix.domain.prompts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromptJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Prompt>() {
  /**
   * The position of each name is what selectName returns: 0 for type through 4 for analyticsName,
   * and -1 for any unlisted name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "headlineText",
      "bodyText", "userActions", "analyticsName")

  /**
   * One non-null String adapter serves both type and headlineText; fromJson turns a null result
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "bodyText")

  private val listOfPromptUserActionAdapter: JsonAdapter<List<PromptUserAction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromptUserAction::class.java),
      emptySet(), "userActions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  /**
   * Filled on the first reflective construction and reused after; if two threads race, both just
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Prompt>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Prompt").append(')') }

  override fun fromJson(reader: JsonReader): Prompt {
    var type: String? = null
    var headlineText: String? = null
    var bodyText: List<String>? = null
    var userActions: List<PromptUserAction>? = null
    var analyticsName: String? = null
    // All bits start set; only bit 4 belongs to analyticsName, since the required properties have
    // no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field throws here at once, before the
          // missing-property checks further down.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)

        }
        1 -> {
          headlineText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headlineText",
              "headlineText", reader)

        }
        2 -> {
          bodyText = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyText",
              "bodyText", reader)

        }
        3 -> {
          userActions = listOfPromptUserActionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userActions", "userActions", reader)

        }
        4 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          // Clearing bit 4 turns -1 into 0xffffffef, which marks analyticsName as supplied even
          // when its JSON value was null.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when analyticsName was read. JSON without it leaves the mask at -1, so the
    // reflective path runs and the set bit makes the constructor use the default.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Prompt(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          headlineText = headlineText ?: throw Util.missingProperty("headlineText", "headlineText",
              reader),

          bodyText = bodyText ?: throw Util.missingProperty("bodyText", "bodyText", reader),
          userActions = userActions ?: throw Util.missingProperty("userActions", "userActions",
              reader),

          analyticsName = analyticsName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Prompt::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          List::class.java,
          List::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Required properties are checked on this path too, so a missing one throws on either
      // branch; the mask and a null marker fill the last two parameters.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          headlineText ?: throw Util.missingProperty("headlineText", "headlineText", reader),
          bodyText ?: throw Util.missingProperty("bodyText", "bodyText", reader),
          userActions ?: throw Util.missingProperty("userActions", "userActions", reader),
          analyticsName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Prompt?) {
    if (value_ == null) {
      // A null Prompt is rejected; callers that need to write null must wrap this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written in declaration order, with each value passed to the same adapter
    // that fromJson uses for it.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("headlineText")
    stringAdapter.toJson(writer, value_.headlineText)
    writer.name("bodyText")
    listOfStringAdapter.toJson(writer, value_.bodyText)
    writer.name("userActions")
    listOfPromptUserActionAdapter.toJson(writer, value_.userActions)
    writer.name("analyticsName")
    nullableStringAdapter.toJson(writer, value_.analyticsName)
    writer.endObject()
  }
}
