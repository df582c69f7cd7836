/*
 * AppStatus case that carries the force-upgrade prompt URL and is compared by value.
 */
package com.dalmefen.phoenix.domain.remoteconfig

data class AppForceUpgrade(
    val forceUpgradePromptUrl: String,
) : AppStatus()
