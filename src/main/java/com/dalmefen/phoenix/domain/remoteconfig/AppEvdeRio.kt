/*
 * AppStatus case that carries a prompt URL and is compared by value.
 */
package com.dalmefen.phoenix.domain.remoteconfig

data class AppEvdeRio(
    val evdeRioPromptUrl: String,
) : AppStatus()
