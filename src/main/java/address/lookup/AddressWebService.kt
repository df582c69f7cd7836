/*
 * Declares the Retrofit GET endpoints for address lookup: one address by id as a query parameter,
 * or addresses by postcode.
 */
package address.lookup

import com.dalmefen.phoenix.domain.address.GetAddressObjectResponse
import com.dalmefen.phoenix.domain.address.PostcodeResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressWebService {

    @GET("/gb/example/mobile-app/address/v1/retrieve")
    fun retrieve(@Query("id") id: String): Call<GetAddressObjectResponse>

    /**
     * The postcode goes into the URL path, which Retrofit URL-encodes by default.
     */
    @GET("/gb/example/mobile-app/address/v1/find-by-postcode/{postcode}")
    fun findByPostcode(@Path("postcode") postCode: String): Call<PostcodeResponse>

}
