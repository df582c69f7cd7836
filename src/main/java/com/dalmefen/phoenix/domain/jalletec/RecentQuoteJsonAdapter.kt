/*
 * Reads and writes RecentQuote values as JSON objects through Moshi. The init block fixes the ten
 * accepted keys and fetches a delegate adapter for each property type. fromJson fills locals key
 * by key and records in a bit mask which of the eight optional properties it read. It then calls
 * either the primary constructor or a reflectively found default-argument constructor that is
 * cached across calls. Only quoteType and dateTimeCreated are mandatory, and toJson emits all ten
 * properties in key order.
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
 * @see [RecentQuote]
 */
class RecentQuoteJsonAdapter(moshi: Moshi) : JsonAdapter<RecentQuote>() {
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
   * Cached JsonAdapter to represent reading and writing the nullable String fields.
   * ```
   *
   * @see [JsonAdapter]
   */
  private val nullableStringAdapter: JsonAdapter<String?>

  /**
   * ```
   *
   * Cached JsonAdapter to represent reading and writing the nullable Int fields.
   * ```
   *
   * @see [Int]
   *
   * @see [JsonAdapter]
   */
  private val nullableIntAdapter: JsonAdapter<Int?>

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
   * Cached JsonAdapter to represent reading and writing the nullable Boolean fields.
   * ```
   *
   * @see [JsonAdapter]
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  /**
   * ```
   *
   * Cached JsonAdapter to represent reading and writing the nullable RecentQuoteVehicle fields.
   * ```
   *
   * @see [JsonAdapter]
   */
  private val nullableRecentQuoteVehicleAdapter: JsonAdapter<RecentQuoteVehicle?>

  /**
   * ```
   *
   * Cached JsonAdapter to represent reading and writing the nullable RecentQuoteProperty fields.
   * ```
   *
   * @see [JsonAdapter]
   */
  private val nullableRecentQuotePropertyAdapter: JsonAdapter<RecentQuoteProperty?>

  /** ```
   *
   * Cached synthetic constructor used when default values have to be filled in.
   * ```
   *
   * @see [Constructor]
   */
  @Volatile
  private var constructorRef: Constructor<RecentQuote>? = null

  init {
      // The index of each key is the value selectName returns in fromJson, so this order and the
      // when branches must change together.
      options = JsonReader.Options.of("quoteType",
        "enquiryId",
        "daysLeft",
        "price",
        "saving",
        "brandLogoUrl",
        "active",
        "dateTimeCreated",
        "vehicle",
        "property")

      val emptySet = emptySet<Annotation>()

      // Shared by the two mandatory String properties. The same String lookup also backs
      // nullableStringAdapter, which serves enquiryId and brandLogoUrl.
      stringAdapter = moshi.adapter(String::class.java, emptySet, "quoteType")


      nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "enquiryId")

      // The boxed Integer type is requested because daysLeft is nullable; the same pattern applies
      // to price, saving and active below.
      nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet, "daysLeft")


      nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet, "price")



      nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "active")

      // vehicle and property are nested values whose encoding is handled by whatever adapters
      // Moshi resolves for those types.
      nullableRecentQuoteVehicleAdapter = moshi.adapter(RecentQuoteVehicle::class.java, emptySet, "vehicle")

      nullableRecentQuotePropertyAdapter = moshi.adapter(RecentQuoteProperty::class.java, emptySet, "property")


  }

  /**
   * Both mandatory properties are validated only after the object has been consumed, so a
   * missing-key error is raised after the reader has passed this object's closing brace.
   */
  override fun fromJson(reader: JsonReader): RecentQuote {
      var quoteType: String? = null
      var enquiryId: String? = null
      var daysLeft: Int? = null
      var price: Double? = null
      var saving: Double? = null
      var brandLogoUrl: String? = null
      var active: Boolean? = null
      var dateTimeCreated: String? = null
      var vehicle: RecentQuoteVehicle? = null
      var property: RecentQuoteProperty? = null

      // Starting from all bits set, each optional property that is read clears the bit of its
      // constructor position: enquiryId clears bit 1 (2) and property clears bit 9 (512). Bits 0
      // and 7 belong to quoteType and dateTimeCreated and are never cleared here.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // A key present with JSON null fails immediately with unexpectedNull, while a
                  // missing key fails later with missingProperty.
                  quoteType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteType", "quoteType", reader)
              }

              1 -> {
                  enquiryId = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
              }

              2 -> {
                  daysLeft = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 4.inv()
              }

              3 -> {
                  price = nullableDoubleAdapter.fromJson(reader)
                  mask0 = mask0 and 8.inv()
              }

              4 -> {
                  saving = nullableDoubleAdapter.fromJson(reader)
                  mask0 = mask0 and 16.inv()
              }

              5 -> {
                  brandLogoUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 32.inv()
              }

              6 -> {
                  // An explicit null for active still counts as present, so the object receives
                  // null rather than any default.
                  active = nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 64.inv()
              }

              7 -> {
                  dateTimeCreated =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTimeCreated", "dateTimeCreated", reader)
              }

              8 -> {
                  vehicle = nullableRecentQuoteVehicleAdapter.fromJson(reader)
                  mask0 = mask0 and 256.inv()
              }

              9 -> {
                  property = nullableRecentQuotePropertyAdapter.fromJson(reader)
                  mask0 = mask0 and 512.inv()
              }

              -1 -> {
                  // An unknown key is skipped together with its value, nested structures included,
                  // so extra fields in the input are ignored.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }

      reader.endObject()

      // Every optional property was present, so the primary constructor can be used directly.
      return if (mask0 == -895) {
          // mask0 equal to -895 means all eight optional bits (2+4+8+16+32+64+256+512 = 894) were
          // cleared from -1. These checks then throw for an absent mandatory key and smart-cast
          // both locals to String.
          quoteType ?: throw Util.missingProperty("quoteType", "quoteType", reader)
          dateTimeCreated ?: throw Util.missingProperty("dateTimeCreated", "dateTimeCreated", reader)

          RecentQuote(
              quoteType = quoteType,
              enquiryId = enquiryId,
              daysLeft = daysLeft,
              price = price,
              saving = saving,
              brandLogoUrl = brandLogoUrl,
              active = active,
              dateTimeCreated = dateTimeCreated,
              vehicle = vehicle,
              property = property
          )
      } else {
          // Taken when any optional key was missing. For input without "vehicle" and "property",
          // bits 8 and 9 stay set and mask0 = -895 + 256 + 512 = -127, which tells the synthetic
          // constructor to use defaults for those two parameters only.
          val localConstructor: Constructor<RecentQuote> =
            constructorRef
            ?: RecentQuote::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Double::class.javaObjectType,
              Double::class.javaObjectType,
              String::class.java,
              Boolean::class.javaObjectType,
              String::class.java,
              RecentQuoteVehicle::class.java,
              RecentQuoteProperty::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
              // Stored in the volatile field so later calls skip the reflective lookup and other
              // threads see the cached constructor.
              constructorRef = this
            }

          // Repeated here because newInstance is not type-checked; without these checks a missing
          // mandatory value would be handed to the constructor as null.
          quoteType ?: throw Util.missingProperty("quoteType", "quoteType", reader)
          dateTimeCreated ?: throw Util.missingProperty("dateTimeCreated", "dateTimeCreated", reader)

          // Positional arguments must follow the parameter types listed above, ending with the
          // mask and a null for the marker parameter.
          localConstructor.newInstance(
              quoteType,
              enquiryId,
              daysLeft,
              price,
              saving,
              brandLogoUrl,
              active,
              dateTimeCreated,
              vehicle,
              property,
              mask0,
              null
          )
      }
  }

  /**
   * Output keys follow the options order. Nullable properties are delegated even when null, so
   * whether they appear is left to the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: RecentQuote?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("quoteType")
      stringAdapter.toJson(writer, value_.quoteType)
      writer.name("enquiryId")
      nullableStringAdapter.toJson(writer, value_.enquiryId)
      writer.name("daysLeft")
      nullableIntAdapter.toJson(writer, value_.daysLeft)
      writer.name("price")
      nullableDoubleAdapter.toJson(writer, value_.price)
      writer.name("saving")
      nullableDoubleAdapter.toJson(writer, value_.saving)
      writer.name("brandLogoUrl")
      nullableStringAdapter.toJson(writer, value_.brandLogoUrl)
      writer.name("active")
      nullableBooleanAdapter.toJson(writer, value_.active)
      writer.name("dateTimeCreated")
      stringAdapter.toJson(writer, value_.dateTimeCreated)
      writer.name("vehicle")
      nullableRecentQuoteVehicleAdapter.toJson(writer, value_.vehicle)
      writer.name("property")
      nullableRecentQuotePropertyAdapter.toJson(writer, value_.property)
      writer.endObject()
  }

  /**
   * 33 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 11 for
   * "RecentQuote" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RecentQuote").append(')')
  }
}
