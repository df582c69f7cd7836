/*
 * Wraps one Float: yearly saving against the current product reverting to standard.
 */
package com.dalmefen.phoenix.domain.energy

data class AnnualSaving(
    val againstCurrentProductRevertingToStandardProduct: Float
)
