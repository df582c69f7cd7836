/*
 * An Exception subclass built from a message, optionally with the Throwable that caused it.
 */
package com.dalmefen.phoenix.remoteconfig

class FirebaseRemoteConfigException : Exception {
    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    companion object {
        private const val serialVersionUID: Long = -7015861384047015919
    }
}
