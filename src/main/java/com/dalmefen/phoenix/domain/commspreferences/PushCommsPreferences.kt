/*
 * Carries one optional marketing flag, null by default, that can travel in a Parcel and as JSON.
 */
package com.dalmefen.phoenix.domain.commspreferences

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PushCommsPreferences(val marketing: Boolean? = null) : Parcelable
