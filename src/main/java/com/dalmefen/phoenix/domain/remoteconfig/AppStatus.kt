/*
 * Sealed root of the app status cases, so a when over it can be exhaustive.
 */
package com.dalmefen.phoenix.domain.remoteconfig

sealed class AppStatus
