/*
 * Groups cost, savings and exit-fee text for one saving; only title and tariff summary lack
 * defaults.
 */
package com.dalmefen.phoenix.domain.energy

data class EnergySavingDetails(
    val title: String,
    val subtitle: String = "",
    val estimatedMonthlyCost: String = "",
    val estimatedAnnualSavings: String = "",
    val estimatedMonthlyCostPostFix: String = "",
    val earlyExitFee: String = "",
    val tariffSummary: EnergySavingTariffSummary
)
