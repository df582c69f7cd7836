/*
 * Converts DocumentVehicleValuation to and from JSON. One nullable String adapter serves the three
 * text fields, and one list adapter serves both price lists. fromJson marks each of the five names
 * it sees in a bit mask. If all five were seen, it calls the constructor directly; otherwise it
 * calls the defaults constructor by reflection and caches it in a volatile field. toJson writes
 * the five properties in the options order.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DocumentVehicleValuationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentVehicleValuation>() {
  /**
   * This order fixes both the selectName branch number and the mask bit for each property, and it
   * must match the constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "description",
      "original", "current")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Types.newParameterizedType builds List<DocumentVehicleValuationPrice>, so Moshi resolves the
   * element adapter for the price class. Both original and current share this adapter.
   */
  private val nullableListOfDocumentVehicleValuationPriceAdapter:
      JsonAdapter<List<DocumentVehicleValuationPrice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DocumentVehicleValuationPrice::class.java), emptySet(), "original")

  @Volatile
  private var constructorRef: Constructor<DocumentVehicleValuation>? = null

  public override fun fromJson(reader: JsonReader): DocumentVehicleValuation {
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var original: List<DocumentVehicleValuationPrice>? = null
    var current: List<DocumentVehicleValuationPrice>? = null
    // All bits start set, and each name read clears its own bit, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          original = nullableListOfDocumentVehicleValuationPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          current = nullableListOfDocumentVehicleValuationPriceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown fields are skipped together with their whole value, so extra data in the
          // payload does not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the low five bits clear, meaning every property was read. For example,
    // JSON with only title and current clears bits 0 and 4, giving 0xffffffee, so the reflective
    // branch fills subtitle, description and original from their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DocumentVehicleValuation(
          title = title,
          subtitle = subtitle,
          description = description,
          original = original,
          current = current
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor with the mask of unset properties
          @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: DocumentVehicleValuation::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes into the Int parameter so the defaults constructor knows which arguments to
      // replace. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          title,
          subtitle,
          description,
          original,
          current,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentVehicleValuation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("original")
    nullableListOfDocumentVehicleValuationPriceAdapter.toJson(writer, value_.original)
    writer.name("current")
    nullableListOfDocumentVehicleValuationPriceAdapter.toJson(writer, value_.current)
    writer.endObject()
  }

  /**
   * 46 is exactly the length of "GeneratedJsonAdapter(DocumentVehicleValuation)".
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DocumentVehicleValuation").append(')') }
}
