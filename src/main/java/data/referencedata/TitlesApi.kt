/*
 * Retrofit declaration of the GET request for title reference data; callers enqueue the returned
 * Call.
 */
package data.referencedata

import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitlesResponse
import retrofit2.Call
import retrofit2.http.GET

interface TitlesApi {
    @GET("/gb/msm/mobile-app/reference-data/v1/titles")
    fun fetchTitles(): Call<ReferenceDataTitlesResponse>
}
