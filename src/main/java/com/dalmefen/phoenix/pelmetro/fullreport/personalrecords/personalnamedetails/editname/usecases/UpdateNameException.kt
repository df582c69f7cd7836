/*
 * Update failures as two stateless singletons, so callers can match them by type or identity.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.personalnamedetails.editname.usecases

sealed class UpdateNameException : Exception() {
    object ServerError : UpdateNameException()
    object NetworkError : UpdateNameException()
}
