/*
 * Sealed base, so name-detail errors can be matched exhaustively in a when-expression.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.usecases

sealed class GetPersonalNameDetailException : java.lang.Exception()
