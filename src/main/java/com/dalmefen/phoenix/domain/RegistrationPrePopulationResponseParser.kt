/*
 * Turns a JSON string into IdentityPrePopulationSuccess with Klaxon, logging and rethrowing any
 * Klaxon failure as a JsonParseException.
 */
package com.dalmefen.phoenix.domain

import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException

object RegistrationPrePopulationResponseParser {
    fun parse(
        jsonString: String
    ): IdentityPrePopulationSuccess = JsonParser.run {
        try {
            // Klaxon's parse returns a nullable value; the trailing !! turns a null result into a
            // NullPointerException, which skips the logging below.
            Klaxon().parse<IdentityPrePopulationSuccess>(jsonString)
        } catch (e: KlaxonException) {
            IdentityPrePopulationSuccess::class.java.name
                .let { JsonParseException(it) }
                .also { errorLoggingProvider.logError(it) }
                .let { throw it }
        }!!
    }
}
