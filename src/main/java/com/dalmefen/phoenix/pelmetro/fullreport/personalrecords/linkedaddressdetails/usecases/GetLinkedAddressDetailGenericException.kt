/*
 * Catch-all failure in the sealed family, with no message or cause attached.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.linkedaddressdetails.usecases

class GetLinkedAddressDetailGenericException : GetLinkedAddressDetailException()
