/*
 * Immutable data for one energy switch: headline, body lines, icon type, activity status and
 * providers.
 */
package com.dalmefen.phoenix.domain.energy

import com.dalmefen.phoenix.domain.prompts.PromptUserAction

/**
 * userActions defaults to an empty list, so callers may omit it.
 */
data class EnergySwitch(
    val headlineText: String,
    val bodyText: List<String>,
    val iconType: String,
    val activityStatus: EnergyActivityStatus,
    val providers: EnergySavingProviders,
    val userActions: List<PromptUserAction> = emptyList()
)
