/*
 * Holds lower and upper price bounds, each with its own error message.
 */
package com.dalmefen.phoenix.nqa.domain

data class NQAPriceValidation(
    val min: NQAValueRange,
    val max: NQAValueRange
)
