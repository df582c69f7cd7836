/*
 * Maps document vehicle metadata onto a Vehicle, taking registration from the metadata itself and
 * every other value from its vehicleType. Four positional arguments are passed as null, so the
 * argument order must track Vehicle's constructor.
 */
package com.dalmefen.phoenix.domain.document

import com.dalmefen.phoenix.domain.vehicles.Vehicle

fun DocumentVehicleMetadata.toVehicle(): Vehicle =
    Vehicle(
        registration,
        vehicleType.abiCode,
        vehicleType.bodyTypeId,
        vehicleType.doors,
        null,
        vehicleType.engineLitres,
        vehicleType.engineTypeId,
        vehicleType.modelDescription,
        vehicleType.makeDescription,
        vehicleType.manufacturedFrom,
        vehicleType.manufacturedTo,
        vehicleType.manufacturedYear,
        vehicleType.numberOfSeats,
        vehicleType.rightHandDrive,
        null,
        null,
        vehicleType.transmissionTypeId,
        vehicleType.variantDescription,
        null
    )
