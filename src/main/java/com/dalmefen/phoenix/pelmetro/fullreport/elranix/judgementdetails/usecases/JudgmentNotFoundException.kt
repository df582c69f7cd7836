/*
 * Bare exception type without a message or cause, distinguished only by its class.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.elranix.judgementdetails.usecases

class JudgmentNotFoundException : Exception()
