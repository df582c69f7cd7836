/*
 * Pairs an energy saving, which is required, with an energy switch that may be null.
 */
package com.dalmefen.phoenix.energy

import com.dalmefen.phoenix.domain.energy.EnergySaving
import com.dalmefen.phoenix.domain.energy.EnergySwitch

data class EnergyDocumentStatusResponse(
    val energySaving: EnergySaving,
    val energySwitch: EnergySwitch?
)
