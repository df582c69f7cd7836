package com.dalmefen.phoenix.pelmetro.fullreport.searchhistory.usecases

/**
 * Exception without a message or cause; its meaning lies entirely in its type.
 */
class GetReportSearchHistoryDatabaseException : Exception()
