/*
 * Plain exception that carries nothing beyond its type.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.elranix.usecases

class GetReportHelpContextsException : Exception()
