/*
 * KBA answer choice with key and text, both defaulting to empty, Moshi-serializable and
 * Parcelable.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
@Parcelize
data class KbaAnswerOption(
    val key: String = "",
    val text: String = ""
) : Parcelable
