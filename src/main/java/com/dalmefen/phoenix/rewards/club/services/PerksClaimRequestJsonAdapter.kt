/*
 * Converts PerksClaimRequest to and from a JSON object with the keys expiryDate, promoId and type.
 * fromJson accepts the keys in any order and skips unknown ones. It records in a bit mask which of
 * promoId and type were read, then calls either the plain constructor or a cached, reflectively
 * found defaults constructor that fills the absent ones. toJson writes all three keys in a fixed
 * order.
 */
package com.dalmefen.phoenix.rewards.club.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PerksClaimRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PerksClaimRequest>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson depend on
   * those indices, so reordering the keys needs matching branch changes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "expiryDate",
      "promoId",
      "type")
  /**
   * This adapter is nullable and shared by expiryDate and promoId, so an explicit JSON null is
   * kept as null for either of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "expiryDate")
  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * It is looked up on the first fromJson call that takes the defaults path and reused after that.
   * It is volatile so other threads see the stored reference, but concurrent first calls may each
   * do the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<PerksClaimRequest>? = null

  override fun fromJson(reader: JsonReader): PerksClaimRequest {
    // The mask starts with every bit set. Reading promoId clears bit 1 and reading type clears bit
    // 2, while bit 0, for expiryDate, is never cleared.
    var localDefaultsMask = -1
    reader.beginObject()
    var expiryDate: String? = null
    var promoId: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expiryDate = stringAdapter.fromJson(reader)
        1 -> promoId = stringAdapter.fromJson(reader).also {
          localDefaultsMask = localDefaultsMask and 0xfffffffd.toInt()
        }
        2 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          localDefaultsMask = localDefaultsMask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, the mask is -1 & ~2 & ~4 = 0xfffffff9, and only that case uses the
    // plain constructor. With type alone the mask is 0xfffffffb, so the reflective path runs.
    return if (localDefaultsMask == 0xfffffff9.toInt()) {
      PerksClaimRequest(
          expiryDate = expiryDate,
          promoId = promoId,
          type = type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PerksClaimRequest> = this.cachedConstructor ?:
          PerksClaimRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
      // constructor which arguments to replace with declared defaults.
      localConstructor.newInstance(
          expiryDate,
          promoId,
          type,
          localDefaultsMask,
          null
          )
    }
  }

  /**
   * All three keys are written even when expiryDate or promoId is null, and that null is handed to
   * the nullable string adapter.
   */
  override fun toJson(writer: JsonWriter, value_: PerksClaimRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiryDate")
    stringAdapter.toJson(writer, value_.expiryDate)
    writer.name("promoId")
    stringAdapter.toJson(writer, value_.promoId)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PerksClaimRequest)"
}
