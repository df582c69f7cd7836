/*
 * Failure for cases outside the other subclasses, with no message or cause attached.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalcurrentaddressdetails.usecases

class GetPersonalCurrentAddressDetailUnexpectedException : GetPersonalCurrentAddressDetailException()
