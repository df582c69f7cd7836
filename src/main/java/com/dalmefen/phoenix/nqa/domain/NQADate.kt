package com.dalmefen.phoenix.nqa.domain

import java.time.LocalDate

/**
 * A date answer, or a bound of a date question; error is the text shown when an answer falls
 * outside the bound.
 */
data class NQADate(
    val date: LocalDate,
    val error: String? = null
)
