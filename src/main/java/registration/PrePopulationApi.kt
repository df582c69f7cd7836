package registration

import com.dalmefen.phoenix.registration.PrePopulationResponse
import wx.d_2
import app.json.annotations.f_2

internal interface PrePopulationApi {
    /**
     * The identify call takes no parameters. Its response is wrapped in d_2.
     */
    @f_2("/gb/phoenix/v6/credit-profile/identify")
    fun identify(): d_2<PrePopulationResponse>
}
