/*
 * Converts UpdateRequest to and from JSON, handing each field to a Name or Address adapter.
 * Reading records in a bit mask which keys appeared. If both did, the normal constructor is used;
 * otherwise a reflected constructor, cached after lookup, lets absent fields take their defaults.
 * Writing emits both keys every time.
 */
package com.dalmefen.phoenix.updatedetails

import com.dalmefen.phoenix.domain.address.Address
import com.dalmefen.phoenix.domain.name.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateRequest>() {
  /**
   * selectName returns the index in this list, 0 for name and 1 for address, or -1 for unknown
   * keys, which are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address")

  private val nameAdapter: JsonAdapter<Name?> = moshi.adapter(Name::class.java, emptySet(),
      "name")

  private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
      emptySet(), "address")

  @Volatile
  private var cachedConstructor: Constructor<UpdateRequest>? = null

  override fun fromJson(reader: JsonReader): UpdateRequest {
    var name: Name? = null
    var address: Address? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        // Clearing bit 0 marks name as present even when its JSON value is null, so that explicit
        // null is kept rather than defaulted.
        mask = mask
            .and(0xfffffffe.toInt())
        name = nameAdapter.fromJson(reader)
      }
      1 -> {
        mask = mask
            .and(0xfffffffd.toInt())
        address = addressAdapter.fromJson(reader)
      }
      }
    }
    reader.endObject()
    // With both keys read, -1 and 0xfffffffe and 0xfffffffd give 0xfffffffc, so no defaults are
    // needed.
    if (mask == 0xfffffffc.toInt()) {
      return UpdateRequest(
          name = name,
          address = address
      )
    }
    val localConstructor: Constructor<UpdateRequest>? = cachedConstructor
    // When a key is missing, the constructor taking the mask and marker is looked up and stored
    // for later calls.
    val constructor: Constructor<UpdateRequest> = localConstructor ?:
        UpdateRequest::class.java.getDeclaredConstructor(Name::class.java, Address::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
    // Set bits in the mask tell the constructor which parameters get their defaults, and the
    // trailing null fills the marker slot.
    return constructor.newInstance(name, address, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: UpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UpdateRequest").append(')') }
}
