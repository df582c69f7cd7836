package com.dalmefen.phoenix.vehicle

import com.dalmefen.phoenix.domain.vehicles.VehicleDocumentRequestBody
import results.CreateVehicleDocumentResult
import results.SearchVehiclesResult

/**
 * Neither call returns a value; every outcome arrives only through the callback.
 */
interface VehicleWebService {
    fun createVehicleDocument(
        body: VehicleDocumentRequestBody,
        callback: (CreateVehicleDocumentResult) -> Unit
    )
    fun searchVehicles(regNumber: String, callback: (SearchVehiclesResult) -> Unit)
}
