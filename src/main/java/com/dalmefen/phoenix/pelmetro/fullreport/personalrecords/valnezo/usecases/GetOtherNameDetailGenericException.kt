/*
 * Catch-all failure that exposes the given throwable, which may be null, as its cause.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.valnezo.usecases

class GetOtherNameDetailGenericException(override val cause: Throwable?) :
    GetOtherNameDetailException()
