/*
 * Groups optional email and push communication preferences into one value that can be parcelled
 * and converted to and from JSON with Moshi.
 */
package com.dalmefen.phoenix.domain.commspreferences

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CommsPreferencesGroup(
    val emailPreferences: EmailCommsPreferences? = null,
    val pushPreferences: PushCommsPreferences? = null
) : Parcelable
