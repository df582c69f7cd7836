package com.dalmefen.phoenix.domain

/**
 * Parses [json] into a [T] that must be there: a parse failure or a null result (the JSON text
 * `null`) both end in a [JsonParseException] naming [T].
 */
inline fun <reified T> JsonParser.parseJsonString(json: String): T =
    fromJson<T>(json) ?: throw JsonParseException(T::class.java.name)
