package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A vehicle of the user's profile. The constructor order is the one profileVehicleToVehicle,
 * toDocumentVehicle and VehicleJsonAdapter rely on.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Vehicle(
    val registrationNumber: String? = null,
    val code: String? = null,
    val bodyTypeId: Int? = null,
    val doors: Int? = null,
    val engineCC: Int? = null,
    val engineLitres: Double? = null,
    val engineTypeId: Int? = null,
    val modelName: String? = null,
    val makeName: String? = null,
    val manufacturedFromYear: Int? = null,
    val manufacturedToYear: Int? = null,
    val manufacturedYear: Int? = null,
    val seats: Int? = null,
    val rightHandDrive: Boolean? = null,
    val securityDeviceId: Int? = null,
    val trackerFitted: Boolean? = null,
    val transmissionId: Int? = null,
    val variantName: String? = null,
    val insuranceGroup50: Int? = null
) : Parcelable
