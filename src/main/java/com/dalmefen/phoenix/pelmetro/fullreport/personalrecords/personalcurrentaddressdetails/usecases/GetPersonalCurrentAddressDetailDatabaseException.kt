package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalcurrentaddressdetails.usecases

/**
 * Something went wrong communicating with the database.
 */
class GetPersonalCurrentAddressDetailDatabaseException : GetPersonalCurrentAddressDetailException()
