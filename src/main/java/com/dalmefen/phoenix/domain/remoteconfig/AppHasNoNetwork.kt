/*
 * AppStatus case as a singleton with no data, matched with is or by identity.
 */
package com.dalmefen.phoenix.domain.remoteconfig

object AppHasNoNetwork : AppStatus()
