/*
 * Groups remotely supplied settings; every section has a default, so RemoteAppConfig() alone
 * yields a complete empty config.
 */
package com.dalmefen.phoenix.domain.remoteconfig

data class RemoteAppConfig(
	val evdeRio: EvdeRio = EvdeRio(),
	val forceUpgrade: ForceUpgrade = ForceUpgrade(),
	val featureFlags: Map<String, Boolean> = emptyMap(),
	val productUrls: ProductUrls = ProductUrls(),
	val appStrings: AppStrings = AppStrings(),
)
