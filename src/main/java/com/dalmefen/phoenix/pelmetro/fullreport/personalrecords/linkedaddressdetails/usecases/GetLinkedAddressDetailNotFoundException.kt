/*
 * Failure for a missing record whose message embeds the id, so id 12 gives "No linked address
 * found for id: 12".
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.linkedaddressdetails.usecases

class GetLinkedAddressDetailNotFoundException(linkedAddressId: Int) :
    GetLinkedAddressDetailException() {

    override val message: String = "No linked address found for id: $linkedAddressId"
}
