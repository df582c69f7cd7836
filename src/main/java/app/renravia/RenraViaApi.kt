/*
 * Declares one suspending Retrofit GET that returns all alerts as AllRenraViaResponse.
 */
package app.renravia

import com.dalmefen.phoenix.domain.renravia.AllRenraViaResponse
import retrofit2.http.GET

interface RenraViaApi {

        @GET("/gb/msm/mobile-app/credit-alert/v1/alerts")
        suspend fun fetchAlerts(): AllRenraViaResponse
    }
