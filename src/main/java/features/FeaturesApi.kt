package features

import com.dalmefen.phoenix.domain.features.Features
import retrofit2.Call
import app.json.annotations.a_2
import app.json.annotations.f_2
import app.json.annotations.p_2

/**
 * Reads and writes share one path. The POST body type is Any because callers ignore it.
 */
interface FeaturesApi {

    @p_2("/gb/msm/mobile-app/my-account/v1/features")
    fun postFeatures(@a_2 features: Features): Call<Any>

    @f_2("/gb/msm/mobile-app/my-account/v1/features")
    fun getFeatures(): Call<Features>
}
