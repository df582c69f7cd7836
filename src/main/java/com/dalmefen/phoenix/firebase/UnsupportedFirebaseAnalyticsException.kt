/*
 * Exception that carries only the message passed in by the caller.
 */
package com.dalmefen.phoenix.firebase

class UnsupportedFirebaseAnalyticsException(message: String) : Exception(message)
