package app.emailcheck

import com.dalmefen.phoenix.emaillookup.EmailLookupServiceRequest
import wx.Call
import app.json.annotations.Body
import app.json.annotations.POST

interface EmailLookupApi {

    /**
     * A 2xx reply means registered and 404 means not registered; no body is read.
     */
    @POST("/gb/example/mobile-app/my-account/v1/exists")
    fun checkEmailExists(@Body emailLookupServiceRequest: EmailLookupServiceRequest): Call<Unit?>
}
