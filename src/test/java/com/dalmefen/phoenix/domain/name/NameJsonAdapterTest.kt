/*
 * Checks that the adapter a plain Moshi builder makes for Name reads every field of a name, middle
 * name included, fills the fields a JSON object leaves out from Name's defaults, and writes a name
 * that reads back equal.
 */
package com.dalmefen.phoenix.domain.name

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/** A name's JSON: every part, the middle name too, is read and written. */
class NameJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(Name::class.java)

    @Test
    fun aMiddleNameIsReadAndWritten() {
        val read = adapter.fromJson("""{"title": "Dr", "firstName": "Ann", "middleName": "Marie", "lastName": "Lee"}""")
        // The constructor takes title, first, last and then middle name, so the positional order
        // here differs from the JSON key order.
        assertEquals(Name("Dr", "Ann", "Lee", "Marie"), read)
        // With no title or lastName keys, the parsed name must equal one built from only the first
        // and middle names.
        assertEquals(Name(firstName = "Ann", middleName = "Marie"), adapter.fromJson("""{"firstName": "Ann", "middleName": "Marie"}"""))
        val name = Name(firstName = "John", middleName = "Paul", lastName = "Lee")
        // Round trip: the JSON written for a name parses back to an equal Name.
        assertEquals(name, adapter.fromJson(adapter.toJson(name)))
    }
}
