/*
 * Implements VehicleWebService on top of the Retrofit VehicleService. Each method enqueues an
 * asynchronous call and wraps the caller's lambda in a Callback that turns the HTTP outcome into
 * one sealed result. Searches yield a VehiclesWebResponse and document uploads a
 * CreateVehicleDocumentResponse. Every branch of both callbacks calls the lambda exactly once.
 */
package vehicle

import com.dalmefen.phoenix.domain.vehicles.VehicleDocumentRequestBody
import com.dalmefen.phoenix.vehicle.VehicleWebService
import com.dalmefen.phoenix.vehicle.VehiclesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleWebServiceImpl(private val vehicleService: VehicleService) : VehicleWebService {

    /**
     * A transport failure gives CreateVehicleDocumentNetworkError, a 2xx status
     * CreateVehicleDocumentSuccess, and any other status CreateVehicleDocumentServiceError.
     */
    class CreateVehicleDocumentCallback(private val callback: (CreateVehicleDocumentResponse) -> Unit) : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            this.callback(CreateVehicleDocumentNetworkError)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.isSuccessful) {
                this.callback(CreateVehicleDocumentSuccess)
            } else {
                this.callback(CreateVehicleDocumentServiceError)
            }
        }
    }

    /**
     * Keeps the registration that was searched for so each returned vehicle can be stamped with
     * it.
     */
    class SearchVehiclesCallback(private val callback: (VehiclesWebResponse) -> Unit, private val regNumber: String) : Callback<VehiclesResponse> {
        override fun onFailure(call: Call<VehiclesResponse>, t: Throwable) {
            // No HTTP reply at all gives SearchVehiclesNetworkError, distinct from any status-code
            // outcome.
            this.callback(SearchVehiclesNetworkError)
        }

        override fun onResponse(call: Call<VehiclesResponse>, response: Response<VehiclesResponse>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val vehicles = body.vehicles
                    // An empty list is reported like a 404: both give
                    // SearchVehiclesNotFound.
                    if (vehicles.isEmpty()) {
                        this.callback(SearchVehiclesNotFound)
                    } else {
                        // Each vehicle's registrationNumber is replaced by the searched string
                        // through copy. For example, searching "AB12CDE" turns two returned
                        // vehicles into two copies that both carry "AB12CDE", whatever value the
                        // server sent.
                        this.callback(SearchVehiclesSuccess(vehicles.map { it.copy(registrationNumber = this.regNumber) }))
                    }
                } else {
                    // A successful status with no body counts as SearchVehiclesServiceError.
                    this.callback(SearchVehiclesServiceError)
                }
            } else {
                // A 400 gives SearchVehiclesInvalidRegistration; any other non-2xx code, such as 500,
                // gives SearchVehiclesServiceError.
                this.callback(when (response.code()) {
                    // A 404 shares SearchVehiclesNotFound with the empty-list case above.
                    404 -> SearchVehiclesNotFound
                    400 -> SearchVehiclesInvalidRegistration
                    else -> SearchVehiclesServiceError
                })
            }
        }
    }

    override fun searchVehicles(regNumber: String, callback: (VehiclesWebResponse) -> Unit) {
        // enqueue returns at once, and Retrofit later calls one of the wrapped callback's methods,
        // which reports through the caller's lambda.
        vehicleService.lookupVehicles(regNumber).enqueue(SearchVehiclesCallback(callback, regNumber))
    }

    override fun createVehicleDocument(
        body: VehicleDocumentRequestBody,
        callback: (CreateVehicleDocumentResponse) -> Unit
    ) {
        // The caller learns only success, a non-2xx status or a transport failure, never any
        // response content.
        vehicleService.postVehicleDocument(body).enqueue(CreateVehicleDocumentCallback(callback))
    }
}
