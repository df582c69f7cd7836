package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.usecases

/**
 * Member of the sealed family that carries neither a message nor a cause.
 */
class GetPersonalNameDetailUnexpectedException : GetPersonalNameDetailException()
