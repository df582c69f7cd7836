package com.dalmefen.phoenix.autosignin

/**
 * Sealed, so every subclass must sit in this package and module.
 */
sealed class AutoSignInResponse
