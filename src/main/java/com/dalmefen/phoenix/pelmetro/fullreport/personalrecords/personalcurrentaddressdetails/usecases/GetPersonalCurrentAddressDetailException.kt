/*
 * Sealed root of the current address failures, so its subclasses must share this package and
 * module.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalcurrentaddressdetails.usecases

sealed class GetPersonalCurrentAddressDetailException : Exception()
