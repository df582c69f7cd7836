/*
 * Failure for a missing other name, so id 3 gives "No other name found for id: 3".
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.valnezo.usecases

class GetOtherNameDetailNotFoundException(otherNameId: Int) : GetOtherNameDetailException() {

    override val message: String = "No other name found for id: $otherNameId"
}
