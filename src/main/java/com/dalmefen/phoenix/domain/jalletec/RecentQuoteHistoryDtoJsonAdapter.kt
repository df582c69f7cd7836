/*
 * Converts between JSON objects and RecentQuoteHistoryDto values using Moshi. The init block
 * builds the key table and looks up one delegate adapter per property type. fromJson reads keys in
 * any order into locals and records in a bit mask which defaulted properties it saw. It then
 * builds the object either through the primary constructor or through a cached reflective
 * default-argument constructor. toJson writes all fifteen properties in a fixed order, and the
 * only mutable state is the lazily cached constructor that every call shares.
 */
package com.dalmefen.phoenix.domain.jalletec

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 *
 * Generated adapter for JSON serialization/deserialization.
 * ```
 *
 * @see [RecentQuoteHistoryDto]
 */
class RecentQuoteHistoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RecentQuoteHistoryDto>() {
  /**
   * ```
   *
   * Options used by [JsonReader.selectName] while reading fields from a JSON object.
   * ```
   *
   * @see [JsonReader.Options]
   */
  private val options: JsonReader.Options

  /**
   * ```
   *
   * Cached JsonAdapter to represent reading and writing the String fields.
   * ```
   *
   * @see [JsonAdapter]
   */
  private val stringAdapter: JsonAdapter<String>

  /**
   * ```
   *
   * Cached JsonAdapter to represent reading and writing the nullable Double fields.
   * ```
   *
   * @see [JsonAdapter]
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?>

  /**
   * ```
   *
   * Cached JsonAdapter to represent reading and writing the Int fields.
   * ```
   *
   * @see [Int]
   *
   * @see [JsonAdapter]
   */
  private val intAdapter: JsonAdapter<Int>

  /**
   * ```
   *
   * Cached JsonAdapter to represent reading and writing the nullable String fields.
   * ```
   *
   * @see [JsonAdapter]
   */
  private val nullableStringAdapter: JsonAdapter<String?>

  /**
   * ```
   *
   * Cached JsonAdapter to represent reading and writing the nullable Reward fields.
   * ```
   *
   * @see [JsonAdapter]
   */
  private val nullableRewardAdapter: JsonAdapter<Reward?>

  /** ```
   *
   * Cached synthetic constructor used when default values have to be filled in.
   * ```
   *
   * @see [Constructor]
   */
  @Volatile
  private var constructorRef: Constructor<RecentQuoteHistoryDto>? = null

  init {
      // The position of each name here is the index selectName returns, so case 0 in fromJson
      // means "quoteType" and case 14 means "reward". Reordering this list without renumbering the
      // when branches would store values in the wrong properties.
      options = JsonReader.Options.of("quoteType",
        "amount",
        "aprAmount",
        "channelId",
        "enquiryDateTime",
        "expiryDateTime",
        "imageUrl",
        "providerName",
        "rate",
        "webResultsUrl",
        "subtitle",
        "title",
        "enquiryId",
        "enquiryUrl",
        "reward")

      // One empty qualifier set is shared by every lookup, so each delegate is the plain adapter
      // for its type with no qualifier annotations.
      val emptySet = emptySet<Annotation>()

      // Looked up once and reused for all six non-null String properties. nullableStringAdapter
      // below comes from the same String lookup, and the two differ only in how fromJson treats a
      // null result.
      stringAdapter = moshi.adapter(String::class.java, emptySet, "quoteType")


      // The boxed Double type is requested because amount and aprAmount are nullable and have to
      // hold a Kotlin null.
      nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet, "amount")

      // channelId is a non-null Int, so fromJson rejects a JSON null read through this adapter
      // instead of storing it.
      intAdapter = moshi.adapter(Int::class.java, emptySet, "channelId")

      nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "imageUrl")

      // How a Reward is itself encoded depends on whatever adapter Moshi resolves for that type.
      nullableRewardAdapter = moshi.adapter(Reward::class.java, emptySet, "reward")
  }

  /**
   * Each of the fifteen properties starts as null in a local so the method can tell a key that was
   * never seen from one that was read. Required properties are validated only after the whole
   * object has been read.
   */
  override fun fromJson(reader: JsonReader): RecentQuoteHistoryDto {
      var quoteType: String? = null
      var amount: Double? = null
      var aprAmount: Double? = null
      var channelId: Int? = null
      var enquiryDateTime: String? = null
      var expiryDateTime: String? = null
      var imageUrl: String? = null
      var providerName: String? = null
      var rate: String? = null
      var webResultsUrl: String? = null
      var subtitle: String? = null
      var title: String? = null
      var enquiryId: String? = null
      var enquiryUrl: String? = null
      var reward: Reward? = null

      // Bit n of mask1 stands for constructor parameter n. Starting at -1 sets every bit, and
      // reading an optional property clears its bit, so a bit still set at the end means "use the
      // default". For example, amount is parameter 1 and clears bit 1 (value 2), while reward is
      // parameter 14 and clears 16384.
      var mask1 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 for a name that is not listed.
          when (reader.selectName(options)) {
              0 -> {
                  // A present but null quoteType throws here, while an absent quoteType is caught
                  // later by missingProperty, so the two failures give different messages.
                  quoteType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteType", "quoteType", reader)
              }

              1 -> {
                  // Unlike the required fields, an explicit JSON null is accepted and still clears
                  // the bit, so the constructor receives null rather than a default. A duplicate
                  // key simply overwrites the earlier value.
                  amount = nullableDoubleAdapter.fromJson(reader)
                  mask1 = mask1 and 2.inv()
              }

              2 -> {
                  aprAmount = nullableDoubleAdapter.fromJson(reader)
                  mask1 = mask1 and 4.inv()
              }

              3 -> {
                  channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
              }

              4 -> {
                  enquiryDateTime =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enquiryDateTime", "enquiryDateTime", reader)
              }

              5 -> {
                  expiryDateTime =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDateTime", "expiryDateTime", reader)
              }

              6 -> {
                  imageUrl = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 64.inv()
              }

              7 -> {
                  providerName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerName", "providerName", reader)
              }

              8 -> {
                  rate = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 256.inv()
              }

              9 -> {
                  webResultsUrl =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webResultsUrl", "webResultsUrl", reader)
              }

              10 -> {
                  subtitle = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 1024.inv()
              }

              11 -> {
                  title = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 2048.inv()
              }

              12 -> {
                  enquiryId = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 4096.inv()
              }

              13 -> {
                  enquiryUrl = nullableStringAdapter.fromJson(reader)
                  mask1 = mask1 and 8192.inv()
              }

              14 -> {
                  reward = nullableRewardAdapter.fromJson(reader)
                  mask1 = mask1 and 16384.inv()
              }

              -1 -> {
                  // selectName leaves an unknown name unconsumed, so the name and its value, which
                  // may be a nested object or array, are both skipped to keep the reader in step.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }

      // Consumes the closing brace so the reader is left positioned after this object for the
      // caller.
      reader.endObject()

      // Every optional property was present, so the primary constructor can be used directly.
      return if (mask1 == -32071) {
          // Reaching this branch means mask1 is -1 with all nine optional bits cleared
          // (2+4+64+256+1024+2048+4096+8192+16384 = 32070). These checks throw for any required
          // key that never appeared, and they smart-cast the locals to non-null types for the
          // named-argument call.
          quoteType ?: throw Util.missingProperty("quoteType", "quoteType", reader)
          channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
          enquiryDateTime ?: throw Util.missingProperty("enquiryDateTime", "enquiryDateTime", reader)
          expiryDateTime ?: throw Util.missingProperty("expiryDateTime", "expiryDateTime", reader)
          providerName ?: throw Util.missingProperty("providerName", "providerName", reader)
          webResultsUrl ?: throw Util.missingProperty("webResultsUrl", "webResultsUrl", reader)

          RecentQuoteHistoryDto(
              quoteType = quoteType,
              amount = amount,
              aprAmount = aprAmount,
              channelId = channelId,
              enquiryDateTime = enquiryDateTime,
              expiryDateTime = expiryDateTime,
              imageUrl = imageUrl,
              providerName = providerName,
              rate = rate,
              webResultsUrl = webResultsUrl,
              subtitle = subtitle,
              title = title,
              enquiryId = enquiryId,
              enquiryUrl = enquiryUrl,
              reward = reward
          )
      } else {
          // Reached when at least one optional key was absent. For example, JSON lacking only
          // "rate" leaves bit 8 set, giving mask1 = -32071 + 256 = -31815. The Kotlin synthetic
          // constructor takes the fifteen values, the mask and a marker argument, and it uses
          // defaults for parameters whose bits are set.
          val localConstructor: Constructor<RecentQuoteHistoryDto> =
            constructorRef
            ?: RecentQuoteHistoryDto::class.java.getDeclaredConstructor(
              String::class.java,
              Double::class.javaObjectType,
              Double::class.javaObjectType,
              Int::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Reward::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
              // Cached in the volatile field so later calls skip the reflective lookup. Two
              // threads racing here may each perform the lookup, but they store equivalent
              // constructors.
              constructorRef = this
            }

          // Checked again on this path because newInstance takes untyped arguments; without these
          // checks a missing required value would reach the constructor as null.
          quoteType ?: throw Util.missingProperty("quoteType", "quoteType", reader)
          channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
          enquiryDateTime ?: throw Util.missingProperty("enquiryDateTime", "enquiryDateTime", reader)
          expiryDateTime ?: throw Util.missingProperty("expiryDateTime", "expiryDateTime", reader)
          providerName ?: throw Util.missingProperty("providerName", "providerName", reader)
          webResultsUrl ?: throw Util.missingProperty("webResultsUrl", "webResultsUrl", reader)

          // The argument order must match the getDeclaredConstructor parameter list exactly, and
          // the trailing null fills the marker slot.
          localConstructor.newInstance(
              quoteType,
              amount,
              aprAmount,
              channelId,
              enquiryDateTime,
              expiryDateTime,
              imageUrl,
              providerName,
              rate,
              webResultsUrl,
              subtitle,
              title,
              enquiryId,
              enquiryUrl,
              reward,
              mask1,
              null
          )
      }
  }

  /**
   * Writes every property name in a fixed order whatever its value. Null values go to the nullable
   * adapters, and whether such a pair appears in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: RecentQuoteHistoryDto?) {
      // This adapter never writes a top-level null itself; callers that need one must wrap it with
      // nullSafe().
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("quoteType")
      stringAdapter.toJson(writer, value_.quoteType)
      writer.name("amount")
      nullableDoubleAdapter.toJson(writer, value_.amount)
      writer.name("aprAmount")
      nullableDoubleAdapter.toJson(writer, value_.aprAmount)
      writer.name("channelId")
      intAdapter.toJson(writer, value_.channelId)
      writer.name("enquiryDateTime")
      stringAdapter.toJson(writer, value_.enquiryDateTime)
      writer.name("expiryDateTime")
      stringAdapter.toJson(writer, value_.expiryDateTime)
      writer.name("imageUrl")
      nullableStringAdapter.toJson(writer, value_.imageUrl)
      writer.name("providerName")
      stringAdapter.toJson(writer, value_.providerName)
      writer.name("rate")
      nullableStringAdapter.toJson(writer, value_.rate)
      writer.name("webResultsUrl")
      stringAdapter.toJson(writer, value_.webResultsUrl)
      writer.name("subtitle")
      nullableStringAdapter.toJson(writer, value_.subtitle)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("enquiryId")
      nullableStringAdapter.toJson(writer, value_.enquiryId)
      writer.name("enquiryUrl")
      nullableStringAdapter.toJson(writer, value_.enquiryUrl)
      writer.name("reward")
      nullableRewardAdapter.toJson(writer, value_.reward)
      writer.endObject()
  }

  /**
   * The capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 21 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecentQuoteHistoryDto").append(')')
  }
}
