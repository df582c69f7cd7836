/*
 * Sealed root of the linked address failures, so its subclasses must share this package and
 * module.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.linkedaddressdetails.usecases

sealed class GetLinkedAddressDetailException : Exception()
