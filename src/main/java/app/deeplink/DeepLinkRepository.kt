package app.deeplink

import com.dalmefen.phoenix.domain.deeplink.DeepLink

/**
 * Keeps the one deep link that waits to be handled. Implemented by [DeepLinkStore].
 */
interface DeepLinkRepository {
    fun save(data: DeepLink?)
    fun load(): DeepLink?
    fun clear()
    fun isEmpty(): Boolean
}
