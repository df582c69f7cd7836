package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.usecases

/**
 * Requires a non-null cause, whose string form becomes this exception's message.
 */
class GetPersonalFullCreditReportUseCaseException(cause: Throwable) : Exception(cause)
