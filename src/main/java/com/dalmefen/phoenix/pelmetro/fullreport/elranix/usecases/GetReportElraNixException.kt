/*
 * Takes a nullable cause; a non-null cause also supplies the message text.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.elranix.usecases

class GetReportElraNixException(cause: Throwable?) : Exception(cause)
