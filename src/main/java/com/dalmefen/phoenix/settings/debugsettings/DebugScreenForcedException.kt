/*
 * Has no message and no cause, so only its type identifies it.
 */
package com.dalmefen.phoenix.settings.debugsettings

class DebugScreenForcedException : Exception()
