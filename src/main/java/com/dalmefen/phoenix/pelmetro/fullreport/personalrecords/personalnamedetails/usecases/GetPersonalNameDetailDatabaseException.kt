/*
 * Member of the sealed name-detail error family, with no message.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.usecases

class GetPersonalNameDetailDatabaseException : GetPersonalNameDetailException()
