package com.dalmefen.phoenix.pelmetro.fullreport.searchhistory.usecases

/**
 * Can be built with or without a throwable argument and carries no message.
 */
class GetReportSearchHistoryException(cause: Throwable? = null) : Exception()
