/*
 * Wraps an account id string as a value that Moshi can serialize and Android can parcel.
 */
package com.dalmefen.phoenix.web.domain.profile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AccountId(
        val accountId: String
) : Parcelable
