package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.usecases

/**
 * Unlike its siblings here, this subtype supplies a fixed message instead of null.
 */
class GetPersonalNameDetailNotFoundException : GetPersonalNameDetailException() {
    override val message: String = "No personal name found in credit report"
}
