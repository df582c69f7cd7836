/*
 * Parses AccountSettings from JSON text with Klaxon. A KlaxonException is replaced by a
 * JsonParseException naming the class, which is logged through JsonParser's errorLoggingProvider
 * and then thrown. Other exceptions pass through unlogged.
 */
package com.dalmefen.phoenix.domain

import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException

object AccountSettingsParser {

    fun parse(json: String): AccountSettings {
        val parser = JsonParser
        val settings = try {
            Klaxon().parse<AccountSettings>(json)
        } catch (klaxonException: KlaxonException) {
            val jsonParseException = JsonParseException(AccountSettings::class.java.name)
            parser.errorLoggingProvider.logError(jsonParseException)
            throw jsonParseException
        }
        // A null result from Klaxon ends in a NullPointerException here.
        return settings!!
    }
}
