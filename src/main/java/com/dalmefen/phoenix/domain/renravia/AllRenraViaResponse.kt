/*
 * Wraps a required list of credit alerts with a count that defaults to zero; it can be parceled
 * and read or written as JSON.
 */
package com.dalmefen.phoenix.domain.renravia

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AllRenraViaResponse(
    val creditAlerts: List<CreditFileAlertResponse>,
    val recentAlertsCount: Int = 0
) : Parcelable
