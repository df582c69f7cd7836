/*
 * Sealed root of the other name failures, so its subclasses must share this package and module.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.valnezo.usecases

sealed class GetOtherNameDetailException : Exception()
