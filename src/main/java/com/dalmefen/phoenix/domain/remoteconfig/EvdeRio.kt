/*
 * Pairs a flag with a prompt URL, and the defaults leave the flag false.
 */
package com.dalmefen.phoenix.domain.remoteconfig

data class EvdeRio(
    val isEvdeRio: Boolean = false,
    val evdeRioPromptUrl: String = "",
)
