/*
 * Turns values into JSON text, escaping strings and sending each value kind down its own path.
 * renderValue is the entry point: Jsonable values write themselves, while maps and lists are
 * wrapped and sent back through it. Other values go to a ValueConverter.
 */
package app.json

import app.converter.ValueConverter
import java.text.DecimalFormat

object JsonWriter2 {

    /**
     * Canonical floats use scientific notation with one to five fraction digits, so 1234.5 becomes
     * "1.2345E3" and 0.5 becomes "5.0E-1".
     */
    private val numberFormat = DecimalFormat("0.0####E0;-0.0####E0")

    private fun isControlChar(char: Char): Boolean {
        return char.code in 0..0x1f ||
                char.code in 0x7f..0x9f ||
                char.code in 0x2000..0x20ff
    }

    private fun writeQuoted(result: Appendable, str: String): Appendable {
         return result.append("\"").append(escape(str)).append("\"")
    }

    fun escape(str: String): String {
         return str.indices.joinToString("") { i ->
            when (val c = str[i]) {
                '"', '\\' -> "\\$c"
                '\b' -> "\\b"
                '\u000c' -> "\\f"
                '\n' -> "\\n"
                '\r' -> "\\r"
                '\t' -> "\\t"
                else ->
                    if (isControlChar(c)) {
                        "\\u" + c.code.toString(16).padStart(4, '0')
                    } else {
                        c.toString()
                    }
            }
        }
    }

    fun quote(string: String): String {
         return writeQuoted(StringBuilder(), string).toString()
    }

    fun renderValue(
        value: Any?,
        builder: Appendable,
        prettyPrint: Boolean,
        canonical: Boolean,
        level: Int
    ) {

        // Map keys become strings through their string form before wrapping. A Pair is written as
        // a quoted key, then ": " and its rendered value, without braces.
        when (value) {
            is Jsonable -> value.appendJson(builder, prettyPrint, canonical, level)
            is String -> writeQuoted(builder, value)
            // Maps and lists are wrapped and rendered as JSON objects and arrays
            is Map<*, *> -> renderValue(jsonObjectOf(value.mapKeys { "${it.key}" }), builder, prettyPrint, canonical, level)
            is List<*> -> renderValue(jsonArrayOf(value), builder, prettyPrint, canonical, level)
            is Pair<*, *> -> writeQuoted(builder, value.first.toString())
                .append(": ")
                .also { renderValue(value.second, it, prettyPrint, canonical, level) }
            is Float, is Double -> builder.append(if (canonical) numberFormat.format(value) else value.toString())
            // Values with no earlier branch go to a ValueConverter built with a new
            // SerializerRegistry on each call.
            null -> builder.append("null")
            else -> builder.append(ValueConverter.create(SerializerRegistry(), value).toJson(value))
        }
    }
}
