/*
 * Converts ProfilePerson to and from a JSON object with the keys titleId, firstName, surname and
 * dateOfBirth, each value passing through a nullable Int or String adapter taken from the Moshi
 * instance. fromJson records in a bit mask which keys appeared. It calls the plain constructor
 * when all four were present, and otherwise uses a reflective constructor that fills the missing
 * ones with defaults, looked up once and then cached. toJson rejects a null value and writes the
 * four keys in a fixed order.
 */
package com.dalmefen.phoenix.web.domain.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProfilePersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfilePerson>() {
  /**
   * The index order here is what selectName returns, so branches 0 to 3 in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("titleId", "firstName",
      "surname", "dateOfBirth")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "titleId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Caches the constructor for the defaults path. Volatile makes a value stored by one thread
   * visible to others, and two threads racing here simply both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProfilePerson>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProfilePerson").append(')') }

  override fun fromJson(reader: JsonReader): ProfilePerson {
    var titleId: Int? = null
    var firstName: String? = null
    var surname: String? = null
    var dateOfBirth: String? = null
    // Starts with every bit set, and each key found clears its own bit, from titleId at bit 0 to
    // dateOfBirth at bit 3. A repeated key overwrites the value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          titleId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          surname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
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
    // True only when all four low bits are cleared. For example, if only titleId and surname are
    // present, mask0 is 0xfffffffa, so the reflective branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProfilePerson(
          titleId = titleId,
          firstName = firstName,
          surname = surname,
          dateOfBirth = dateOfBirth
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor: Constructor<ProfilePerson> = this.constructorRef ?:
          ProfilePerson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell this constructor which parameters to replace with their declared
      // defaults. An explicit JSON null still counts as present, so its bit is cleared and null is
      // passed as is.
      return localConstructor.newInstance(
          titleId,
          firstName,
          surname,
          dateOfBirth,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProfilePerson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titleId")
    nullableIntAdapter.toJson(writer, value_.titleId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.endObject()
  }
}
