/*
 * No message and no cause; catch sites identify it by its type.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.elranix.usecases

class GetReportElraNixDataBaseException : Exception()
