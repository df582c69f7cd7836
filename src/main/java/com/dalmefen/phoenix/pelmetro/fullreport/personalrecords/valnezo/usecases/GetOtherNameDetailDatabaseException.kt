package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.valnezo.usecases

/**
 * Something went wrong communicating with the database.
 */
class GetOtherNameDetailDatabaseException : GetOtherNameDetailException()
