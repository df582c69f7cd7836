/*
 * Holds a required title and body for an alert, which can be parceled and serialized as JSON.
 */
package com.dalmefen.phoenix.domain.renravia

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreditFileAlertDetail(val title: String, val body: String) : Parcelable
