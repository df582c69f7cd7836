/*
 * Holds the decoded status payload and maps its customer status text, ignoring case, to a savings
 * status.
 */
package com.dalmefen.phoenix.fcxsavings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsStatusWebResponse(
    val message: String,
    val customerStatus: String
) {

    /**
     * Unrecognised text gives Unknown, so "active" gives Unknown; Rejected never comes from this
     * mapping.
     */
    fun toSavingsStatus(): SavingsStatus = when (customerStatus.uppercase()) {
        "ACTIVATED" -> SavingsStatus.Activated
        "CANCELLED" -> SavingsStatus.Cancelled
        "PENDING" -> SavingsStatus.Pending
        "DEACTIVATED" -> SavingsStatus.Deactivated
        "CLOSED" -> SavingsStatus.Closed
        else -> SavingsStatus.Unknown
    }
}
