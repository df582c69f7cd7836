/*
 * Registers the Cognito auth plugin with Amplify, then configures Amplify from a raw config
 * resource, all as a side effect of construction.
 */
package app.signin

import android.content.Context
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration

class AmplifyBootstrap(
    context: Context,
    resId: Int
) {
    private val appContext = context

    init {
        // Plugins must be added before configure runs.
        Amplify.addPlugin(AWSCognitoAuthPlugin())
        Amplify.configure(AmplifyConfiguration.fromConfigFile(context.applicationContext, resId), context.applicationContext)
    }
}
