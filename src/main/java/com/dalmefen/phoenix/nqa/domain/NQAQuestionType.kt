/*
 * Closed set of singleton question kinds, suited to exhaustive when branches.
 */
package com.dalmefen.phoenix.nqa.domain

sealed class NQAQuestionType {
    object Payment : NQAQuestionType()
    object Address : NQAQuestionType()
    object SingleOptionList: NQAQuestionType()
    object Date : NQAQuestionType()
    object Car : NQAQuestionType()
}
