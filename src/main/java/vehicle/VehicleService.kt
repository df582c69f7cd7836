/*
 * Declares the Retrofit calls for looking up vehicles by registration and posting a vehicle
 * document.
 */
package vehicle

import com.dalmefen.phoenix.domain.vehicles.VehicleDocumentRequestBody
import com.dalmefen.phoenix.vehicle.VehiclesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VehicleService {
    /**
     * The leading slash makes Retrofit resolve these paths from the host root of its base URL.
     */
    @GET("/gb/example/mobile-app/reference-data/v1/vehicles")
    fun lookupVehicles(@Query("registration") regNumber: String): Call<VehiclesResponse>

    /**
     * Void means the response body is never parsed; only the status matters.
     */
    @POST("/gb/example/mobile-app/v1/policies/vehicle")
    fun postVehicleDocument(@Body body: VehicleDocumentRequestBody): Call<Void>
}
