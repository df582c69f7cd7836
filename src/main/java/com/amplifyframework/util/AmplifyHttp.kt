/*
 * Reads the class path once to choose the HTTP engine version. If the OkHttp4 engine class loads,
 * the result is OkHttp4; if not, it is OkHttp5. Each later read of availableVersion returns the
 * same cached value.
 */
package com.amplifyframework.util

import com.amplifyframework.core.Amplify
import com.amplifyframework.logging.Logger

internal object AmplifyHttp {
    private val logger = Amplify.Logging.logger("HttpEngine")

    enum class Version {
        OkHttp4, OkHttp5
    }

    val availableVersion: Version by lazy {
        try {
            Class.forName("aws.smithy.kotlin.runtime.http.engine.okhttp4.OkHttp4Engine")
            logger.info("Using OkHttp4 Engine")
            Version.OkHttp4
        } catch (e: ClassNotFoundException) {
            logger.info("Using default OkHttp5 Engine")
            Version.OkHttp5
        }
    }
}
