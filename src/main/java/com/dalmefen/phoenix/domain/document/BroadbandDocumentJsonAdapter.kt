/*
 * Converts BroadbandDocument to and from JSON with Moshi, passing status, expiry date and data to
 * adapters obtained once from the supplied Moshi. fromJson requires status and data, and uses a
 * bit mask to record whether the optional expiryDate key was seen. When it was, the constructor is
 * called normally. Otherwise a cached reflective constructor is used so the class's own default
 * for expiryDate applies. toJson writes all three keys in a fixed order.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BroadbandDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<BroadbandDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "expiryDate", "data")

  private val documentStatusItemAdapter: JsonAdapter<DocumentStatusItem> =
      moshi.adapter(DocumentStatusItem::class.java, emptySet(), "status")

  private val nullableDocumentDateAdapter: JsonAdapter<DocumentDate?> =
      moshi.adapter(DocumentDate::class.java, emptySet(), "expiryDate")

  private val broadbandDocumentDataAdapter: JsonAdapter<BroadbandDocumentData> =
      moshi.adapter(BroadbandDocumentData::class.java, emptySet(), "data")

  /**
   * Filled on the first reflective lookup and reused afterwards; volatile lets other threads see
   * the stored value, though concurrent first calls may each do the lookup before one is stored.
   */
  @Volatile
  private var constructorRef: Constructor<BroadbandDocument>? = null

  override fun fromJson(reader: JsonReader): BroadbandDocument {
    var status: DocumentStatusItem? = null
    var expiryDate: DocumentDate? = null
    var data: BroadbandDocumentData? = null
    // All bits start set. Bit 1 stands for expiryDate, the parameter at index 1, and a set bit
    // tells the defaults constructor to use that parameter's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for status fails here, while a missing status key fails later
          // with missingProperty.
          status = documentStatusItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        1 -> {
          expiryDate = nullableDocumentDateAdapter.fromJson(reader)
          // expiryDate was given, so its default value is not used
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = broadbandDocumentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with expiryDate present, -1 and 0xfffffffd clears bit 1 and gives -3, which equals
    // the constant and takes the direct path; without the key, mask0 stays -1.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BroadbandDocument(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          expiryDate = expiryDate,
          data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: BroadbandDocument::class.java.getDeclaredConstructor(
          DocumentStatusItem::class.java,
          DocumentDate::class.java,
          BroadbandDocumentData::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          )
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter that identifies the defaults constructor.
      return localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          expiryDate,
          data ?: throw Util.missingProperty("data_", "data", reader),
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: BroadbandDocument?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    documentStatusItemAdapter.toJson(writer, value.status)
    writer.name("expiryDate")
    nullableDocumentDateAdapter.toJson(writer, value.expiryDate)
    writer.name("data")
    broadbandDocumentDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String {
    // A capacity of 39 is the exact length: 21 characters of prefix, 17 of class name and the
    // closing parenthesis.
    val sb = StringBuilder(39)
    sb.append("GeneratedJsonAdapter(").append("BroadbandDocument").append(')')
    return sb.toString()
  }
}
