/*
 * Parses a JSON string into an AddressLookupResponse with Klaxon. On a Klaxon failure it logs and
 * then throws a JsonParseException naming that class.
 */
package com.dalmefen.phoenix.domain.address

import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException
import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.JsonParser

object AddressParser {

    fun parse(addresses: String): AddressLookupResponse {
        val response = try {
            Klaxon().parse<AddressLookupResponse>(addresses)
        } catch (parseEx: KlaxonException) {
            val exception = JsonParseException(AddressLookupResponse::class.java.name)
            JsonParser.errorLoggingProvider.logError(exception)
            throw exception
        }
        // Klaxon's parse returns a nullable result, and a null here ends in a
        // NullPointerException.
        return response!!
    }
}
