/*
 * Wraps a Klaxon JsonObject and reads the first value for a key, cast to the requested type.
 */
package com.dalmefen.phoenix.domain

import com.beust.klaxon.JsonObject

class ParsedJsonObject(private val jsonObject: JsonObject) {
  /**
   * Returns null when there is no value; a non-Int value throws ClassCastException.
   */
  fun getIntForKey(key: String): Int? {
    return jsonObject.valuesForKey(key).firstOrNull() as Int?
  }

  fun getStringForKey(key: String): String? {
    return jsonObject.valuesForKey(key).firstOrNull() as String?
  }

  fun containsKey(key: String): Boolean {
    return jsonObject.containsKey(key)
  }
}
