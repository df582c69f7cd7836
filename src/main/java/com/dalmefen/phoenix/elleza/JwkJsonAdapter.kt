/*
 * Reads and writes [Jwk] as a JSON object with the keys kty, n, e, crv, x, y, alg and use. Parsing
 * stores each value in a local variable and records in a bit mask which optional keys appeared.
 * When all seven optional keys appeared, it calls the constructor directly; otherwise it calls the
 * Kotlin default-arguments constructor so that missing keys take their declared defaults. Writing
 * emits every key in a fixed order.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JwkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Jwk>() {
  /**
   * Option indexes 0 to 7 match the branches in fromJson, so the order of these names must not
   * change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kty", "n", "e", "crv", "x",
      "y", "alg", "use")

  private val keyTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kty")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "n")

  @Volatile
  private var constructorRef: Constructor<Jwk>? = null

  override fun fromJson(reader: JsonReader): Jwk {
    var keyType: String? = null
    var modulus: String? = null
    var exponent: String? = null
    var curve: String? = null
    var x: String? = null
    var y: String? = null
    var algorithm: String? = null
    var usage: String? = null
    // Bits 1 to 7 stand for n through use and start set, which means "use the default". Each key
    // found clears its bit, and bit 0 (kty) is never touched. With kty, crv, x and y present, bits
    // 3, 4 and 5 clear, giving 0xffffffc7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // kty must be a non-null string. A JSON null here throws at once, while a missing kty is
        // only caught after the object ends.
        0 -> keyType = keyTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("kty", "kty", reader)
        1 -> {
          modulus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          exponent = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          curve = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          x = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          y = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          algorithm = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          usage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 means all seven optional keys were seen. An explicit JSON null still clears its
    // bit, since null equals their default.
    if (mask0 == 0xffffff01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Jwk(
          kty = keyType ?: throw Util.missingProperty("kty", "kty", reader),
          n = modulus,
          e = exponent,
          crv = curve,
          x = x,
          y = y,
          alg = algorithm,
          use = usage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Jwk> = this.constructorRef ?:
          Jwk::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor is looked up once and cached in constructorRef, though concurrent first
      // calls may each look it up. Set mask bits make the constructor substitute defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          keyType ?: throw Util.missingProperty("kty", "kty", reader),
          modulus,
          exponent,
          curve,
          x,
          y,
          algorithm,
          usage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Jwk?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kty")
    keyTypeAdapter.toJson(writer, value_.kty)
    // Absent optional fields are written as null, and whether the name then appears depends on the
    // writer's serializeNulls setting.
    writer.name("n")
    stringAdapter.toJson(writer, value_.n)
    writer.name("e")
    stringAdapter.toJson(writer, value_.e)
    writer.name("crv")
    stringAdapter.toJson(writer, value_.crv)
    writer.name("x")
    stringAdapter.toJson(writer, value_.x)
    writer.name("y")
    stringAdapter.toJson(writer, value_.y)
    writer.name("alg")
    stringAdapter.toJson(writer, value_.alg)
    writer.name("use")
    stringAdapter.toJson(writer, value_.use)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Jwk").append(')')
  }
}
