/*
 * Catch-all failure in the sealed family, with no message or cause attached.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.financialconnectiondetails.usecases

class GetWellaTroDetailGenericException : GetWellaTroDetailException()
