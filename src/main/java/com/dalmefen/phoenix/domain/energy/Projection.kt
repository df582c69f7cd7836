/*
 * Pairs a total yearly cost with its AnnualSaving, both held as Floats.
 */
package com.dalmefen.phoenix.domain.energy

data class Projection(
    val totalAnnualCost: Float,
    val totalAnnualSaving: AnnualSaving
)
