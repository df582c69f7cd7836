/*
 * One bound value, paired with the error message tied to it.
 */
package com.dalmefen.phoenix.nqa.domain

data class NQAValueRange(
    val value: Long,
    val error: String
)
