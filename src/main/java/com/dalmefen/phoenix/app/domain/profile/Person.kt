/*
 * Holds a person's name and date of birth, and any of these may be null.
 */
package com.dalmefen.phoenix.app.domain.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Person(val firstName: String? = null, val surname: String? = null, val dateOfBirth: Long? = null) : Parcelable
