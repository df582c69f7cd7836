package com.braze.enums

/**
 * Builds, only when invoked, a log message naming a rejected month number.
 */
internal class InvalidMonthMessage(val month: Int) : () -> Any {
    override fun invoke(): Any = "No month with value $month, value must be in (0,11)"
}
