/*
 * Wraps a phone number string as a Parcelable value with a default.
 */
package com.dalmefen.phoenix.domain.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationPhoneNumberModel(
    val phoneNumber: String = "",
) : Parcelable
