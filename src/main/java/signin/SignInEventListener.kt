package signin

import auth.session.AuthUtils
import com.dalmefen.phoenix.auth.AuthMethod

/** Signs in with the given method. */
interface SignInEventListener {

    suspend fun handle(authMethod: AuthMethod): AuthUtils
}
