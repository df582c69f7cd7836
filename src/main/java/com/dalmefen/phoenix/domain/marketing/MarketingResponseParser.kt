package com.dalmefen.phoenix.domain.marketing

import com.beust.klaxon.KlaxonException
import com.dalmefen.phoenix.domain.JsonParseException
import com.dalmefen.phoenix.domain.JsonParser
import n7.k_2
import n7.p_2
import java.io.StringReader

object MarketingResponseParser {

    /**
     * Only KlaxonException is caught; it is logged, then rethrown as a JsonParseException naming
     * MarketingResponse.
     */
    fun parse(marketingResponse: String): MarketingResponse {
        val parser = JsonParser
        try {
            val klaxon = p_2()
            // A failed `as` cast throws ClassCastException, which the catch below does not handle.
            val json = klaxon.k(MarketingResponse::class).a(StringReader(marketingResponse)) as k_2
            return klaxon.e(json, MarketingResponse::class.java, MarketingResponse::class) as MarketingResponse
        } catch (e: KlaxonException) {
            // Report the failing type to the error logger before rethrowing
            val exception = JsonParseException(MarketingResponse::class.java.name)
            parser.errorLoggingProvider.a(exception)
            throw exception
        }
    }
}
