package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.linkedaddressdetails.usecases

/**
 * Something went wrong communicating with the database.
 */
class GetLinkedAddressDetailDatabaseException : GetLinkedAddressDetailException()
