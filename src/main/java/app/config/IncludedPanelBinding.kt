package app.config

import com.dalmefen.phoenix.domain.remoteconfig.RemoteAppConfig

/**
 * Source of the remote app config: each call fetches it and answers the callback once.
 */
interface IncludedPanelBinding {
    fun getConfig(callback: (RemoteAppConfig) -> Unit)
}
