package com.dalmefen.phoenix.domain

import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.lookup

/**
 * Every value found under a dotted [key] path ("report.metadata.outcome"), in document order; an
 * empty array when the path is absent.
 */
internal fun JsonObject.valuesForKey(key: String): JsonArray<Any?> = lookup(key)
