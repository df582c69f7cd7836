/*
 * Immutable bundle of a completion percentage with display value and description text.
 */
package com.dalmefen.phoenix.domain.energy

data class EnergyActivityStatus(val percentageComplete: Int, val value: String, val description: String)
