package vehicle

import com.dalmefen.phoenix.domain.vehicles.VehicleDocumentRequestBody
import com.dalmefen.phoenix.vehicle.VehicleWebService
import com.dalmefen.phoenix.vehicle.VehiclesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleWebServiceImpl(private val vehicleService: VehicleService) : VehicleWebService {

    /**
     * A transport failure gives BlobFileDownloader, a 2xx status ExternalLinkOpener, and any other
     * status FingerprintRepository.
     */
    class CreateVehicleDocumentCallback(private val callback: (CreateVehicleDocumentResponse) -> Unit) : Callback<Void> {
        override fun onFailure(call: Call<Void>, t: Throwable) {
            this.callback(BlobFileDownloader)
        }

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.isSuccessful) {
                this.callback(ExternalLinkOpener)
            } else {
                this.callback(FingerprintRepository)
            }
        }
    }

    /**
     * regNumber is kept so that results carry the registration that was searched.
     */
    class SearchVehiclesCallback(private val callback: (VehiclesWebResponse) -> Unit, private val regNumber: String) : Callback<VehiclesResponse> {
        override fun onFailure(call: Call<VehiclesResponse>, t: Throwable) {
            // No HTTP reply at all gives IncludedPanelBinding, distinct from any status-code
            // outcome.
            this.callback(IncludedPanelBinding)
        }

        override fun onResponse(call: Call<VehiclesResponse>, response: Response<VehiclesResponse>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val vehicles = body.vehicles
                    // An empty list is reported like a 404: both give
                    // FinancialConnectionsSingletons.
                    if (vehicles.isEmpty()) {
                        this.callback(FinancialConnectionsSingletons)
                    } else {
                        // Every vehicle is copied with the searched registration, replacing
                        // whatever value the server sent.
                        this.callback(VehiclesEstimationResponse(vehicles.map { it.copy(registration = this.regNumber) }))
                    }
                } else {
                    // A successful status with no body counts as UnknownError.
                    this.callback(UnknownError)
                }
            } else {
                // A 400 gives IncludedSectionBinding; any other non-2xx code, such as 500, gives
                // UnknownError.
                this.callback(when (response.code()) {
                    404 -> FinancialConnectionsSingletons
                    400 -> IncludedSectionBinding
                    else -> UnknownError
                })
            }
        }
    }

    override fun searchVehicles(regNumber: String, callback: (VehiclesWebResponse) -> Unit) {
        vehicleService.lookupVehicles(regNumber).enqueue(SearchVehiclesCallback(callback, regNumber))
    }

    override fun createVehicleDocument(
        body: VehicleDocumentRequestBody,
        callback: (CreateVehicleDocumentResponse) -> Unit
    ) {
        vehicleService.postVehicleDocument(body).enqueue(CreateVehicleDocumentCallback(callback))
    }
}
