/*
 * Declares a parser that reads one value from a Reader, with a factory that builds a
 * LinkedAddressesSingletons.
 */
package app.json

import java.io.Reader

interface Parser {
    fun parse(reader: Reader): Any?

    companion object {
        fun createParser(pathMatchers: List<PathMatcher>, analyticsService: AnalyticsService?, current: Boolean): Parser {
            return LinkedAddressesSingletons(pathMatchers, analyticsService, current)
        }
    }
}
