/*
 * Dispatches a sign-in request to the matching SignInAppService method by the kind of AuthMethod
 * and returns its AuthUtils result.
 */
package signin

import com.dalmefen.phoenix.auth.AuthMethod
import com.dalmefen.phoenix.auth.AuthMethod.SocialLogin
import com.dalmefen.phoenix.auth.AuthMethod.UsernameAndPasswordLogin
import auth.session.AuthUtils
import auth.session.SignInAppService

class SignInEventHandler(private val signInAppService: SignInAppService) : SignInEventListener {

    override suspend fun handle(authMethod: AuthMethod): AuthUtils {
        // This when has no else branch, so adding another AuthMethod subtype stops it compiling
        // until that case is handled here.
        return when (authMethod) {
            is SocialLogin -> signInAppService.signInWithActivity(authMethod.activity)
            is UsernameAndPasswordLogin -> signInAppService.signIn(authMethod.username, authMethod.password)
        }
    }

}
