/*
 * Parses a JSON string into DisputeSuccessResponse with Klaxon, with JsonParser as the receiver
 * for the block.
 */
package com.dalmefen.phoenix.domain.dispute

import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException
import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.JsonParser

object DisputeSuccessResponseParser {
    fun parse(
        disputeSuccessResponse: String
    ): DisputeSuccessResponse = JsonParser.run {
        try {
            Klaxon().parse<DisputeSuccessResponse>(disputeSuccessResponse)
        } catch (e: KlaxonException) {
            // The exception is built from the class's fully qualified name, for example
            // com.dalmefen.phoenix.domain.dispute.DisputeSuccessResponse, not from the input JSON,
            // and is logged before it is thrown.
            DisputeSuccessResponse::class.java.name
                .let { JsonParseException(it) }
                .also { errorLoggingProvider.logError(it) }
                .let { throw it }
        }!!
    }
}
