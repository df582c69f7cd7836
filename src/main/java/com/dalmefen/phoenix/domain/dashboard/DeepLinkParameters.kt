/*
 * Holds the optional values a deep link can carry, so they can be passed between Android
 * components as a Parcelable and read from JSON by Moshi.
 */
package com.dalmefen.phoenix.domain.dashboard

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property may be absent; only autoOnboard defaults to false rather than null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DeepLinkParameters(
    val documentGroupId: String? = null,
    val documentType: String? = null,
    val enquiryId: String? = null,
    val documentId: String? = null,
    val currentThreshold: Int? = null,
    val url: String? = null,
    val registration: String? = null,
    val auth: Boolean? = null,
    val creditFileAlertId: String? = null,
    val channelId: String? = null,
    val component: String? = null,
    val autoOnboard: Boolean? = false,
) : Parcelable
