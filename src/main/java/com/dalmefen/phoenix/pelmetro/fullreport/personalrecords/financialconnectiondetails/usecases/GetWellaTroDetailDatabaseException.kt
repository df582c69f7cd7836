package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.financialconnectiondetails.usecases

/**
 * Something went wrong communicating with the database.
 */
class GetWellaTroDetailDatabaseException : GetWellaTroDetailException()
