/*
 * Converts vehicle data between three shapes: a ProfileVehicle becomes a Vehicle, and a Vehicle
 * becomes either a DocumentVehicle or a smaller DocumentVehicleMetadata. Every constructor here
 * takes its arguments by position, so the argument order must match the parameter order of the
 * target type exactly.
 */
package com.dalmefen.phoenix.domain.vehicles

import com.dalmefen.phoenix.domain.document.DocumentVehicleMetadata
import com.dalmefen.phoenix.domain.document.DocumentVehicleType
import com.dalmefen.phoenix.web.domain.profile.ProfileVehicle

/**
 * Most fields come from the nested details object, while registration, code, make, model and
 * variant come from the top level. All 19 values are passed in order, so swapping two arguments of
 * the same type, such as the from-year and to-year, would still compile.
 */
fun profileVehicleToVehicle(profileVehicle: ProfileVehicle): Vehicle {
    return Vehicle(
        profileVehicle.registrationNumber,
        profileVehicle.abiCode,
        profileVehicle.details.bodyTypeId,
        profileVehicle.details.numberOfDoors,
        profileVehicle.details.engineCc,
        profileVehicle.details.engineLitres,
        profileVehicle.details.engineTypeId,
        profileVehicle.modelName,
        profileVehicle.makeName,
        profileVehicle.details.manufacturedFromYear,
        profileVehicle.details.manufacturedToYear,
        profileVehicle.details.manufacturedYear,
        profileVehicle.details.numberOfSeats,
        profileVehicle.details.isRightHandDrive,
        profileVehicle.details.securityDeviceId,
        profileVehicle.details.trackerFitted,
        profileVehicle.details.transmissionTypeId,
        profileVehicle.variantName,
        profileVehicle.details.insuranceGroup50
    )
}

/**
 * Copies all 19 Vehicle fields, one to one, in the same order that profileVehicleToVehicle fills
 * them.
 */
fun Vehicle.toDocumentVehicle(): DocumentVehicle {
    return DocumentVehicle(
        this.registrationNumber,
        this.code,
        this.bodyTypeId,
        this.doors,
        this.engineCC,
        this.engineLitres,
        this.engineTypeId,
        this.modelName,
        this.makeName,
        this.manufacturedFromYear,
        this.manufacturedToYear,
        this.manufacturedYear,
        this.seats,
        this.rightHandDrive,
        this.securityDeviceId,
        this.trackerFitted,
        this.transmissionId,
        this.variantName,
        this.insuranceGroup50
    )
}

/**
 * The registration number sits outside the nested type, which takes 14 fields. engineCC,
 * securityDeviceId, trackerFitted and insuranceGroup50 are left out, and makeName comes before the
 * year fields while modelName comes after them, unlike the other two mappings.
 */
fun Vehicle.toDocumentVehicleMetadata(): DocumentVehicleMetadata {
    return DocumentVehicleMetadata(
        this.registrationNumber,
        DocumentVehicleType(
            this.code,
            this.bodyTypeId,
            this.doors,
            this.engineLitres,
            this.engineTypeId,
            this.makeName,
            this.manufacturedFromYear,
            this.manufacturedToYear,
            this.manufacturedYear,
            this.modelName,
            this.seats,
            this.rightHandDrive,
            this.transmissionId,
            this.variantName
        )
    )
}
