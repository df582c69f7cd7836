/*
 * KBA question with key, text and answer options, all defaulting to empty, so partial JSON still
 * builds; Parcelable.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
@Parcelize
data class KbaQuestionItem(
    val key: String = "",
    val text: String = "",
    val options: List<KbaAnswerOption> = listOf()
) : Parcelable
