/*
 * Sealed root of the detail failures, so its subclasses must share this package and module.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.financialconnectiondetails.usecases

sealed class GetWellaTroDetailException : Exception()
