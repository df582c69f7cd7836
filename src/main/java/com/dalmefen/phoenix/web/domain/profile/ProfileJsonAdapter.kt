/*
 * Converts Profile to and from a JSON object with the keys accountOwner, persons, vehicles and
 * properties. Each value is delegated to a Moshi adapter for ProfilePerson or for a List of
 * ProfilePerson, ProfileVehicle or ProfileProperty. fromJson collects the values in any key order
 * and builds the Profile once the object ends, while toJson writes the same four keys in the same
 * order.
 */
package com.dalmefen.phoenix.web.domain.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountOwner", "persons",
      "vehicles", "properties")

  /**
   * accountOwner is the only optional key: an absent key and a JSON null both leave it null.
   */
  private val nullableProfilePersonAdapter: JsonAdapter<ProfilePerson?> =
      moshi.adapter(ProfilePerson::class.java, emptySet(), "accountOwner")

  private val listOfProfilePersonAdapter: JsonAdapter<List<ProfilePerson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfilePerson::class.java),
      emptySet(), "persons")

  private val listOfProfileVehicleAdapter: JsonAdapter<List<ProfileVehicle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileVehicle::class.java),
        emptySet(), "vehicles")

  private val listOfProfilePropertyAdapter: JsonAdapter<List<ProfileProperty>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileProperty::class.java),
        emptySet(), "properties")

  /**
   * Capacity 29 matches the length of GeneratedJsonAdapter(Profile): 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Profile").append(')')
  }

  override fun fromJson(reader: JsonReader): Profile {
    var accountOwner: ProfilePerson? = null
    var persons: List<ProfilePerson>? = null
    var vehicles: List<ProfileVehicle>? = null
    var properties: List<ProfileProperty>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountOwner = nullableProfilePersonAdapter.fromJson(reader)
        // The three lists are required. An explicit JSON null throws unexpectedNull here, while a
        // missing key is caught only after endObject by missingProperty. A repeated key keeps its
        // last value.
        1 -> persons = listOfProfilePersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "persons", "persons", reader)
        2 -> vehicles = listOfProfileVehicleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "vehicles", "vehicles", reader)
        3 -> properties = listOfProfilePropertyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("properties", "properties", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No defaults constructor is involved, so every list must have been read. When several are
    // missing, the first in argument order (persons, then vehicles, then properties) determines
    // the error.
    return Profile(
        accountOwner = accountOwner,
        persons = persons ?: throw Util.missingProperty("persons", "persons", reader),
        vehicles = vehicles ?: throw Util.missingProperty("vehicles", "vehicles", reader),
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader)
    )
  }

  /**
   * Throws for a null Profile; a null accountOwner is handed to its adapter unchanged.
   */
  override fun toJson(writer: JsonWriter, value: Profile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountOwner")
    nullableProfilePersonAdapter.toJson(writer, value.accountOwner)
    writer.name("persons")
    listOfProfilePersonAdapter.toJson(writer, value.persons)
    writer.name("vehicles")
    listOfProfileVehicleAdapter.toJson(writer, value.vehicles)
    writer.name("properties")
    listOfProfilePropertyAdapter.toJson(writer, value.properties)
    writer.endObject()
  }
}
