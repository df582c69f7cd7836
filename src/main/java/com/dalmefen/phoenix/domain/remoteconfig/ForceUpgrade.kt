/*
 * Pairs a minimum version code with a prompt URL, and the code defaults to zero.
 */
package com.dalmefen.phoenix.domain.remoteconfig

data class ForceUpgrade(
    val minimumVersionCode: Long = 0L,
    val forceUpgradePromptUrl: String = "",
)
