/*
 * Three provider slots for current, cheapest and new; each may be null independently.
 */
package com.dalmefen.phoenix.domain.energy

data class EnergySavingProviders(val currentProvider: EnergySavingProvider?, val cheapestProvider: EnergySavingProvider?, val newProvider: EnergySavingProvider?)
