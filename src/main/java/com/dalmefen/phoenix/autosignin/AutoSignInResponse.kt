package com.dalmefen.phoenix.autosignin

/**
 * Answer of the auto sign-in service; its kinds are in app.autosignin.
 */
abstract class AutoSignInResponse
