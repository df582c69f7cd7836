package vehicle

import com.dalmefen.phoenix.domain.vehicles.Vehicle

/** The vehicle document was stored. */
object CreateVehicleDocumentSuccess : CreateVehicleDocumentResponse()

/** No answer from the service. */
object CreateVehicleDocumentNetworkError : CreateVehicleDocumentResponse()

/** The service answered with an error status. */
object CreateVehicleDocumentServiceError : CreateVehicleDocumentResponse()

/** The vehicles found for the searched registration, each carrying that registration. */
data class SearchVehiclesSuccess(val vehicles: List<Vehicle>) : VehiclesWebResponse()

/** No vehicle is known for the registration (404, or an empty list). */
object SearchVehiclesNotFound : VehiclesWebResponse()

/** The registration was rejected (400). */
object SearchVehiclesInvalidRegistration : VehiclesWebResponse()

/** No answer from the service. */
object SearchVehiclesNetworkError : VehiclesWebResponse()

/** Any other error status, or a success without a body. */
object SearchVehiclesServiceError : VehiclesWebResponse()
