/*
 * Builds, only when invoked, a log message naming an unmatched gender value.
 */
package com.braze.enums

internal class GenderNotFoundMessage(val value: String) : () -> Any {
    override fun invoke(): Any = "No gender with value $value."
}
