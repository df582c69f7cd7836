/*
 * Declares an exception type with no message or cause.
 */
package com.dalmefen.phoenix.fcxprofile.debugsettings

class DebugScreenForcedException : Exception()
