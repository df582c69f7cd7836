/*
 * Exception without a message or cause, recognised only through its class.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.elranix.zenviria.usecases

class GetZenviRiaException : Exception()
