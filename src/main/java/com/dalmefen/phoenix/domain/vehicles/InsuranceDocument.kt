package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Representation of a vehicle's insurance on a particular document.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class InsuranceDocument(
  /**  The make of the vehicle, e.g. 'Ford'. */
  val make: String,
  /**  The model of the vehicle, e.g. 'Fiesta'. */
  val model: String,
  /**  The registration number. */
  val registration: String,
  /**  The day that this instance's policy expires. Can be null. */
  val expiryDay: Int? = null,
  /**  The month that this instance's policy expires. Can be null. */
  val expiryMonth: Int? = null,
  /**  The year that this instance's policy expires. Can be null. */
  val expiryYear: Int? = null,
  /**  The brand of insurance the policy relates to. Can be null. */
  val brand: InsuranceBrand? = null,
  /**  Price of the current policy. Can be null. */
  val premium: Double? = null,
) : Parcelable
