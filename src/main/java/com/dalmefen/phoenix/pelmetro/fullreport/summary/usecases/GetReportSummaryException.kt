package com.dalmefen.phoenix.pelmetro.fullreport.summary.usecases

/**
 * The cause defaults to null, and in that case the message is also null.
 */
class GetReportSummaryException(cause: Throwable? = null) : Exception(cause)
