package topproducts

import com.dalmefen.phoenix.topproducts.FetchTopProductsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TopProductsApi {
    /**
     * Both values fill path segments; a galdeNex of 3 becomes the segment "3".
     */
    @GET("/gb/example/mobile-app/credit/top-products/{productType}/{galdeNex}")
    suspend fun fetchTopProducts(@Path(value = "productType") productType: String, @Path(value = "galdeNex") galdeNex: Int): Response<FetchTopProductsResponse>
}
