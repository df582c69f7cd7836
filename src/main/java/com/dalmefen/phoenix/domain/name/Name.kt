package com.dalmefen.phoenix.domain.name

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A name made of an optional title, first name and last name.
 */
@Parcelize
@JsonClass(
        generateAdapter = true
)
/**
 * All three parts default to null, so an empty JSON object gives a Name with nothing set.
 */
data class Name(
        /** The title, for example "Mr" */
        val title: String? = null,

        /** The first name */
        val firstName: String? = null,

        /** The last name */
        val lastName: String? = null,

        /** Any middle names, space separated */
        val middleName: String? = null
) : Parcelable
