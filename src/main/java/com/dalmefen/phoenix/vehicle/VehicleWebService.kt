/*
 * Declares vehicle operations that return nothing and hand their results to callbacks: creating a
 * vehicle document from a request body, and searching by regNumber.
 */
package com.dalmefen.phoenix.vehicle

import com.dalmefen.phoenix.domain.vehicles.VehicleDocumentRequestBody
import vehicle.CreateVehicleDocumentResponse as CreateVehicleDocumentResult
import vehicle.VehiclesWebResponse as SearchVehiclesResult

interface VehicleWebService {
    fun createVehicleDocument(
        body: VehicleDocumentRequestBody,
        callback: (CreateVehicleDocumentResult) -> Unit
    )
    fun searchVehicles(regNumber: String, callback: (SearchVehiclesResult) -> Unit)
}
