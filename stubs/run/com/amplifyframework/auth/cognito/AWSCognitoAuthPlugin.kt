/*
 * STAND-IN, not the real AWS Cognito plugin: on the test class path (stubs/run/ is a test source root,
 * and test classes come before the libraries) this class takes the place of Amplify's
 * com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin, so the app's own start
 * (app/signin/AmplifyBootstrap.kt: Amplify.addPlugin(AWSCognitoAuthPlugin()); Amplify.configure(..))
 * registers the in-memory stand-in StandInAuthPlugin (users in stubs.auth.CognitoStandIn) with no
 * change to the app and no call to Cognito.
 *
 * Robolectric keeps Amplify's static registry between the tests of one run, while each test
 * starts the app anew; Amplify refuses a second addPlugin/configure in one process. Building
 * this plugin therefore first lets Amplify take a new start (AmplifyRestart.allowNewStart()).
 */
package com.amplifyframework.auth.cognito

import stubs.auth.AmplifyRestart
import stubs.auth.StandInAuthPlugin

class AWSCognitoAuthPlugin : StandInAuthPlugin() {
    init {
        AmplifyRestart.allowNewStart()
    }
}
