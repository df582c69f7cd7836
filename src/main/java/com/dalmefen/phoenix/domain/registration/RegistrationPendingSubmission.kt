/*
 * Holds registration input still to be submitted (name, date-of-birth and address models, a
 * profile-creation flag and an optional phone model) as a Parcelable value, and every field has a
 * default, so it can be built empty.
 */
package com.dalmefen.phoenix.domain.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationPendingSubmission(
    val nameModel: RegistrationNameModel = RegistrationNameModel(),
    val dobModel: RegistrationDateModel = RegistrationDateModel(),
    val addressModel: RegistrationAddressModel = RegistrationAddressModel(),
    val shouldCreateUserProfile: Boolean = false,
    val phoneNumberModel: RegistrationPhoneNumberModel? = null,
) : Parcelable
