/*
 * Failure raised when no current address exists; it takes no id, so its message is fixed text.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalcurrentaddressdetails.usecases

class GetPersonalCurrentAddressDetailNotFoundException : GetPersonalCurrentAddressDetailException() {

    override val message: String = "No personal current address found in credit report"
}
