/*
 * Accepts a nullable cause; when the cause is null, the message is null too.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.elranix.judgementdetails.usecases

class GetJudgmentRecordsException(cause: Throwable?) : Exception(cause)
