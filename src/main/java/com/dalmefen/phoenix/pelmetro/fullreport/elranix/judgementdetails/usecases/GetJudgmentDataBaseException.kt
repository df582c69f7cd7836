/*
 * Carries no message or cause, so handlers can only match on its type.
 */
package com.dalmefen.phoenix.pelmetro.fullreport.elranix.judgementdetails.usecases

class GetJudgmentDataBaseException : Exception()
