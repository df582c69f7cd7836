/*
 * Converts between JSON objects and UserPolicyResponse, reading both policy lists through one
 * shared list adapter that decodes each element as UserPolicyDataV2. Both keys are required: a
 * JSON null fails at once, an absent key fails after the object is closed, and unknown keys are
 * skipped.
 */
package com.dalmefen.phoenix.domain.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserPolicyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserPolicyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activePolicies", "expiredPolicies")

  /**
   * Built from the parameterized List<UserPolicyDataV2> type and reused for both lists; an empty
   * JSON array gives an empty list, which passes the null checks.
   */
  private val listOfUserPolicyDataV2Adapter: JsonAdapter<List<UserPolicyDataV2>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserPolicyDataV2::class.java), emptySet(), "activePolicies")

  override fun fromJson(reader: JsonReader): UserPolicyResponse {
    var activePolicies: List<UserPolicyDataV2>? = null
    var expiredPolicies: List<UserPolicyDataV2>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activePolicies = listOfUserPolicyDataV2Adapter.fromJson(reader)
            ?: throw Util.unexpectedNull("activePolicies", "activePolicies", reader)
        // A repeated key overwrites the list read earlier.
        1 -> expiredPolicies = listOfUserPolicyDataV2Adapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiredPolicies", "expiredPolicies", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserPolicyResponse(
        activePolicies = activePolicies ?: throw Util.missingProperty("activePolicies",
            "activePolicies", reader),
        expiredPolicies = expiredPolicies ?: throw Util.missingProperty("expiredPolicies",
            "expiredPolicies", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: UserPolicyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activePolicies")
    listOfUserPolicyDataV2Adapter.toJson(writer, value.activePolicies)
    writer.name("expiredPolicies")
    listOfUserPolicyDataV2Adapter.toJson(writer, value.expiredPolicies)
    writer.endObject()
  }

  /**
   * Capacity 40 matches the 21-character prefix, the 18-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("UserPolicyResponse").append(')')
  }
}
