/*
 * Immutable title and subtitle pair; neither field has a default, so both must be supplied.
 */
package com.dalmefen.phoenix.domain.energy

data class EnergySavingTariffSummary(val title: String, val subtitle: String)
