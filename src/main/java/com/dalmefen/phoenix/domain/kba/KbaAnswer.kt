/*
 * Pairs a question key with an answer key; Parcelable for Android, JSON-mapped through Moshi.
 */
package com.dalmefen.phoenix.domain.kba

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class KbaAnswer(
    val questionkey: String,
    val answerkey: String
) : Parcelable
