package com.amplifyframework.util

import aws.smithy.kotlin.runtime.http.engine.okhttp4.OkHttp4Engine
import com.amplifyframework.annotations.InternalAmplifyApi
import eb.a_2

/**
 * Attempts to dynamically set the OkHttp4 Engine if it is available.
 */
@InternalAmplifyApi
fun a_2.setHttpEngine() {
    // Does nothing unless the OkHttp4 engine class was found.
    if (AmplifyHttp.availableVersion == AmplifyHttp.Version.OkHttp4) {
        d(OkHttp4Engine())
    }
}
