/*
 * Converts RewardChannel objects to and from JSON objects with Moshi, using adapters for Int,
 * nullable String and the variant list that it obtains from the given Moshi instance when it is
 * built. fromJson reads keys in any order into nullable locals, then checks the required ones and
 * builds the object. toJson writes the four fields in a fixed order. Only variants has a default
 * value, so a bit mask records whether it was read and picks either the plain constructor or a
 * reflective one that applies the default.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RewardChannelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardChannel>() {
  /**
   * selectName returns the index of the matching name here (0 to 3) or -1, and the branches in
   * fromJson depend on this order.
   */
  private val nameOptions: JsonReader.Options = JsonReader.Options.of("channelId", "value",
      "heading", "variants")

  /**
   * The same adapter reads and writes both Int fields, channelId and value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "channelId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "heading")

  private val variantListAdapter: JsonAdapter<List<RewardChannelVariant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardChannelVariant::class.java),
      emptySet(), "variants")

  /**
   * This caches the reflective constructor lookup, and Volatile lets a value stored by one thread
   * be seen by the others.
   */
  @Volatile
  private var constructorCache: Constructor<RewardChannel>? = null

  public override fun fromJson(reader: JsonReader): RewardChannel {
    var channelId: Int? = null
    var value: Int? = null
    var heading: String? = null
    var variants: List<RewardChannelVariant>? = null
    // Bit i set means constructor parameter i should take its default; all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(nameOptions)) {
        // A JSON null throws here at once, while a key that is absent is only reported after the
        // object ends. If a key repeats, its last value wins.
        0 -> channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
            "channelId", reader)
        1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        2 -> heading = nullableStringAdapter.fromJson(reader)
        3 -> {
          variants = variantListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variants",
              "variants", reader)
          // This clears bit 3 (variants, the fourth parameter), so the list that was read replaces
          // the empty default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, if "variants" is present the mask is 0xfffffff7 and the direct constructor is
    // used; if it is absent the mask stays -1 and the default list is used below.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RewardChannel(
          channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
          value = value ?: throw Util.missingProperty("value__", "value", reader),
          heading = heading,
          variants = variants!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RewardChannel> = this.constructorCache ?:
          RewardChannel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it
          }
      // The arguments follow the parameter order, then the mask and a null marker. The
      // required-field checks still apply here.
      return localConstructor.newInstance(
          channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
          value ?: throw Util.missingProperty("value__", "value", reader),
          heading,
          variants,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: RewardChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    intAdapter.toJson(writer, value_.channelId)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value_.heading)
    writer.name("variants")
    variantListAdapter.toJson(writer, value_.variants)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(RewardChannel)": 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RewardChannel").append(')') }
}
