package app.config

import com.dalmefen.phoenix.domain.remoteconfig.AppStatus
import com.dalmefen.phoenix.domain.remoteconfig.RemoteAppConfig

/**
 * The app's remote config as the screens use it: the app status (maintenance, forced upgrade or
 * up and running), the feature config and the website config.
 */
interface ConfigAppService {

    /** Answers the status for [versionCode] from the config already known, else after a fetch. */
    fun observeAppStatus(versionCode: Long, callback: (AppStatus) -> Unit)

    /** Fetches the config again and answers the status for [versionCode]. */
    fun refreshAppStatus(versionCode: Long, callback: (AppStatus) -> Unit)

    /** Calls [listener] with the known config now (if any) and with every config delivered later. */
    fun addFeatureConfigListener(listener: (RemoteAppConfig) -> Unit)

    /** Stops calling [listener], added before with [addFeatureConfigListener]. */
    fun removeFeatureConfigListener(listener: (RemoteAppConfig) -> Unit)

    /** Fetches the config and answers the website config once. */
    fun observeConfig(callback: (WebsiteConfig) -> Unit)

    /** Runs [block] with the website config: at once if a config is known, else after a fetch. */
    fun withConfig(block: (WebsiteConfig) -> Unit)
}
