package com.amplifyframework.statemachine.util

/**
 * Masks this string's parts with asterisks.
 * e.g. "supercalifragilistic".mask() => "supe***"
 */
fun String?.mask(): String {
    return when {
        // Null and strings of four or fewer characters give only "***", so a short value is never
        // partly shown.
        this == null || this.length <= 4 -> "***"
        else -> slice(0..3) + "***"
    }
}

/**
 * Masks the parts of this string map for the provided keys.
 * @param keys keys of the map which values to be masked.
 * e.g. mapOf("key1" to "supercalifragilistic").mask("key1") => mapOf("key1" to "supe***")
 */
fun Map<String, String>.mask(vararg keys: String): Map<String, String> {
    // Keys not listed keep their value as is; e.g. mask("a") on {a=secret1, b=x} gives {a=secr***,
    // b=x}.
    return map { (k, v) ->
        k to if (k in keys) {
            v.mask()
        } else {
            v
        }
    }.toMap()
}
