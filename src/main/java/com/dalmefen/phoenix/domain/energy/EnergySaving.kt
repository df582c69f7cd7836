/*
 * Aggregates one saving result: texts, three provider slots, optional threshold and details, and
 * nullable flags.
 */
package com.dalmefen.phoenix.domain.energy

data class EnergySaving(
    val title: String = "",
    val subtitle: String = "",
    val providers: EnergySavingProviders = EnergySavingProviders(null, null, null),
    val savingsToBeMade: Boolean? = null,
    val enquiryId: String = "",
    val documentId: String = "",
    val threshold: Int? = null,
    val details: EnergySavingDetails? = null,
    val isThresholdPresent: Boolean? = null,
    val isValidEnquiry: Boolean? = null
)
