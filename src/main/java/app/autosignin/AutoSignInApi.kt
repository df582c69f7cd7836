package app.autosignin

import app.http.Call
import app.json.annotations.BodyAnnotation
import app.json.annotations.PostAnnotation
import com.dalmefen.phoenix.autosignin.AutoSignInUrlResponse
import com.dalmefen.phoenix.domain.autosignin.AutoSignInUrl

interface AutoSignInApi {

    /**
     * Posts the AutoSignInUrl as the body; the result arrives through the returned Call.
     */
    @PostAnnotation("/gb/acme/mobile-app/my-account/auto-signin-web")
    fun fetchAutoSignInUrl(@BodyAnnotation body: AutoSignInUrl): Call<AutoSignInUrlResponse>
}
