/*
 * Declares the Retrofit endpoints that fetch the user's policies and delete one product. Both
 * return the raw Response, so callers check status codes themselves.
 */
package app.policies

import com.dalmefen.phoenix.domain.home.UserPolicyResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface PoliciesService2 {

    @GET("/gb/msm/mobile-app/user-product/v1/policies")
    suspend fun getPolicies(): Response<UserPolicyResponse>

    /**
     * Each argument fills the matching segment of the path template.
     */
    @DELETE("/gb/msm/mobile-app/user-product/v1/product/{itemId}/{channelId}/{userProductType}")
    suspend fun deleteProduct(
        @Path("itemId") itemId: String,
        @Path("channelId") channelId: Int,
        @Path("userProductType") productType: String
    ): Response<Unit>
}
