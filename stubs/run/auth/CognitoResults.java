/*
 * STAND-IN support, not part of the app: builds the Cognito plugin's result objects whose
 * constructors Amplify declares Kotlin-internal (public on the JVM), for StandInAuthPlugin.
 */
package stubs.auth;

import com.amplifyframework.auth.AWSCognitoUserPoolTokens;
import com.amplifyframework.auth.AWSCredentials;
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession;
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult;
import com.amplifyframework.auth.cognito.result.RevokeTokenError;
import com.amplifyframework.auth.result.AuthSessionResult;
import com.amplifyframework.statemachine.codegen.data.RevokeTokenErrorData;

public final class CognitoResults {
    private CognitoResults() {
    }

    public static AWSCognitoAuthSession session(
            boolean isSignedIn,
            AuthSessionResult<String> identityIdResult,
            AuthSessionResult<AWSCredentials> awsCredentialsResult,
            AuthSessionResult<String> userSubResult,
            AuthSessionResult<AWSCognitoUserPoolTokens> userPoolTokensResult) {
        return new AWSCognitoAuthSession(isSignedIn, identityIdResult, awsCredentialsResult, userSubResult, userPoolTokensResult);
    }

    /** Signed out on this device, but the refresh token could not be revoked at the pool. */
    public static AWSCognitoAuthSignOutResult tokenNotRevoked(String refreshToken, Exception error) {
        return new AWSCognitoAuthSignOutResult.PartialSignOut(null, null, new RevokeTokenError(new RevokeTokenErrorData(refreshToken, error)));
    }
}
