/*
 * Failure for a missing record whose message embeds the id, so id 7 gives "No financial connection
 * found for id: 7".
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.financialconnectiondetails.usecases

class GetWellaTroDetailNotFoundException(wellaTroId: Int) :
    GetWellaTroDetailException() {

    override val message: String = "No financial connection found for id: $wellaTroId"
}
