/*
 * Fetches remote configuration and builds a RemoteAppConfig from it, made of feature flags,
 * upgrade rules, product URLs and app strings, then hands that config to every waiting caller.
 * Calls to getConfig queue their callbacks under one lock, and only a call that finds the service
 * idle starts a fetch. A fetch first waits on remoteTestService.fetchOverrides and then on a
 * remoteConfigService listener. The new config, or the cached one if the fetch failed, is pushed
 * into the flag repository, the product URL service and the test overrides before the queued
 * callbacks run.
 */
package app.config

import com.beust.klaxon.Klaxon
import app.logging.ErrorLogger
import app.config2.RemoteConfig
import app.config2.getString
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository
import com.dalmefen.phoenix.domain.remoteconfig.AppStrings
import com.dalmefen.phoenix.domain.remoteconfig.EvdeRio
import com.dalmefen.phoenix.domain.remoteconfig.ForceUpgrade
import com.dalmefen.phoenix.domain.remoteconfig.ProductUrls
import com.dalmefen.phoenix.domain.remoteconfig.RemoteAppConfig

/**
 * configCacheStore loads and saves a whole RemoteAppConfig. remoteTestService is the override
 * source, which is fetched before each remote fetch and reloaded after it.
 */
class NetworkConfigWebService(
    private val featureFlagRepository: FeatureFlagRepository,
    private val productUrlService: ProductUrlService,
    private val remoteConfigService: RemoteConfig,
    private val configCacheStore: ActionResult,
    private val errorLoggingProvider: ErrorLogger,
    private val remoteTestService: NetworkResponse
) : IncludedPanelBinding {

    /**
     * Seeds the flag repository from the cache at construction, so flags hold the last saved
     * values before any fetch completes.
     */
    init {
        val cachedConfig = configCacheStore.load()
        featureFlagRepository.updateRemoteFlags(cachedConfig.featureFlags)
    }

    // True while no fetch is running, so the next request may start one
    private var idle = true
    /**
     * Callbacks waiting on the fetch in progress. The list's own monitor also guards idle, and the
     * list is cleared after each notification, so each callback runs once.
     */
    private val callbacks: MutableList<(RemoteAppConfig) -> Unit> = ArrayList()

    override fun getConfig(callback: (RemoteAppConfig) -> Unit) {
        // Adding the callback and testing idle under one lock means a call arriving mid-fetch only
        // queues. For example, three calls in a row start one fetch, and all three receive the
        // same config.
        synchronized(callbacks) {
            callbacks.add(callback)
            if (idle) {
                idle = false

                errorLoggingProvider.logMessage("NetworkConfigWebService.getConfig: start fetch")

                // The fetch is chained: overrides are fetched first, and only their callback
                // registers the remote config listener.
                remoteTestService.fetchOverrides { fetchAndHandle(this) }
            }
        }
    }


    /**
     * r is the service whose fields are used; getConfig passes this.
     */
    private fun fetchAndHandle(r: NetworkConfigWebService) {
        r.remoteConfigService.addListener { onFetchResult(r, it) }
    }



    /**
     * it is the fetch outcome reported by the listener. Every value is read before the branch, but
     * the values only reach the result when it is true.
     */
    private fun onFetchResult(r: NetworkConfigWebService, it: Boolean) {
        r.errorLoggingProvider.logMessage("NetworkConfigWebService.getConfig: fetch complete - $it")

        val evdeRio = createEvdeRio()
        val forceUpgrade = createForceUpgrade()
        val featureFlags = buildFlagMap()
        val productUrls = createProductUrls()
        val appStrings = createAppStrings()

        // A failed fetch falls back to the cached config
        val config = if (it) {
            RemoteAppConfig(evdeRio, forceUpgrade, featureFlags, productUrls, appStrings).also {
                // Only a successful fetch writes the cache, so a failure never replaces the last
                // saved config.
                r.configCacheStore.save(it)
            }
        } else {
            r.configCacheStore.load()
        }

        // Downstream services are updated before callbacks run, so a callback sees flag and URL
        // state that matches the config it receives.
        r.featureFlagRepository.updateRemoteFlags(config.featureFlags)
        r.productUrlService.update(config.productUrls)
        r.remoteTestService.reload()

        r.errorLoggingProvider.logMessage("NetworkConfigWebService.getConfig: config returned - ${Klaxon().toJsonString(config)}")

        // Notifying and resetting idle in one locked block means a getConfig call blocked on the
        // lock then finds an empty queue and idle set to true, and starts a fresh fetch for its
        // own callback.
        synchronized(r.callbacks) {
            r.notifyCallbacks(config)

            r.idle = true
        }
    }

    private fun createAppStrings() =
        AppStrings(
            deleteAccountInstruction = remoteConfigService.getString("string_deleteAccountInstruction")
        )

    private fun createEvdeRio() =
        EvdeRio(
            isEvdeRio = remoteConfigService.getBoolean("ff_isEvdeRio"),
            evdeRioPromptUrl = remoteConfigService.getString("ff_evdeRioPromptUrl")
        )


    /**
     * Keys are each remote flag's class simple name, and values are read by its remoteConfigKey.
     * Both use !!, so a flag with no simple name or no key throws here. If two flags share a
     * simple name, associate keeps the later one.
     */
    private fun buildFlagMap(): Map<String, Boolean> {
        return FeatureFlag.remoteFlags().associate {
            it::class.simpleName!! to remoteConfigService.getBoolean(it.remoteConfigKey!!)
        }
    }



    /**
     * The minimum version is read as a Long, unlike the other boolean and string values.
     */
    private fun createForceUpgrade() =
        ForceUpgrade(
            forceUpgrade_minVersion = remoteConfigService.getLong("ff_forceUpgrade_minVersion"),
            forceUpgradePromptUrl = remoteConfigService.getString("ff_forceUpgradePromptUrl")
        )



    /**
     * Each field is read by its own key, and the prefixes vary between urlPath_, urlTemplate_ and
     * url_. Some field names differ from their key, e.g. soleTradeAgentUrlPath reads
     * urlPath_globalChatAgent, so edit by key, not by field name.
     */
    private fun createProductUrls() =
        ProductUrls(
            travelInsurance = remoteConfigService.getString("urlPath_travelInsurance"),
            homeInsurance = remoteConfigService.getString("urlPath_homeInsurance"),
            creditCardsQuestionSet = remoteConfigService.getString("urlPath_creditCardsQuestionSet"),
            loansQuestionSet = remoteConfigService.getString("urlPath_loansQuestionSet"),
            petInsurance = remoteConfigService.getString("urlPath_petInsurance"),
            boilerCover = remoteConfigService.getString("urlPath_boilerCover"),
            breakdownCover = remoteConfigService.getString("urlPath_breakdownCover"),
            broadband = remoteConfigService.getString("urlPath_broadband"),
            carLeasing = remoteConfigService.getString("urlPath_carLeasing"),
            caravanInsurance = remoteConfigService.getString("urlPath_caravanInsurance"),
            currentAccounts = remoteConfigService.getString("urlPath_currentAccounts"),
            gadgetInsurance = remoteConfigService.getString("urlPath_gadgetInsurance"),
            landlordInsurance = remoteConfigService.getString("urlPath_landlordInsurance"),
            lifeInsurance = remoteConfigService.getString("urlPath_lifeInsurance"),
            mobilePhones = remoteConfigService.getString("urlPath_mobilePhones"),
            mortgages = remoteConfigService.getString("urlPath_mortgages"),
            motorbikeInsurance = remoteConfigService.getString("urlPath_motorbikeInsurance"),
            savings = remoteConfigService.getString("urlPath_savings"),
            travelMoney = remoteConfigService.getString("urlPath_travelMoney"),
            about = remoteConfigService.getString("urlPath_about"),
            terms = remoteConfigService.getString("urlPath_terms"),
            privacy = remoteConfigService.getString("urlPath_privacy"),
            cookies = remoteConfigService.getString("urlPath_cookies"),
            vanInsurance = remoteConfigService.getString("urlPath_vanInsurance"),
            vanInsuranceYourVan = remoteConfigService.getString("urlPath_vanInsuranceYourVan"),
            energy = remoteConfigService.getString("urlPath_energy"),
            broadbandAgent = remoteConfigService.getString("urlPath_broadbandAgent"),
            carResults = remoteConfigService.getString("urlTemplate_carResults"),
            energyResults = remoteConfigService.getString("urlTemplate_energyResults"),
            rewardsOnboardingCompletion = remoteConfigService.getString("urlTemplate_rewardsOnboardingCompletion"),
            quoteHistory = remoteConfigService.getString("urlPath_quoteHistory"),
            referAFriendTerms = remoteConfigService.getString("urlPath_referAFriendTerms"),
            rewardsClubTerms = remoteConfigService.getString("urlPath_rewardsClubTerms"),
            profileYou = remoteConfigService.getString("urlPath_profileYou"),
            profileSettings = remoteConfigService.getString("urlPath_profileSettings"),
            profileAddresses = remoteConfigService.getString("urlPath_profileAddresses"),
            profileOthers = remoteConfigService.getString("urlPath_profileOthers"),
            profileCars = remoteConfigService.getString("urlPath_profileCars"),
            contactUs = remoteConfigService.getString("url_contactUs"),
            rewardsFAQs = remoteConfigService.getString("url_rewardsFAQs"),
            raiseAClaim = remoteConfigService.getString("url_msmRewardsRaiseAClaim"),
            carInsuranceQuestions = remoteConfigService.getString("urlPath_carInsuranceQuestions"),
            deleteMyAccount = remoteConfigService.getString("url_msmDeleteAccount"),
            cashbackTerms = remoteConfigService.getString("urlPath_cashbackTerms"),
            policyHub = remoteConfigService.getString("urlPath_policyHub"),
            savingsRegistration = remoteConfigService.getString("urlPath_savingsRegistration"),
            savingsPlatform = remoteConfigService.getString("urlPath_savingsPlatform"),
            soleTradeAgentUrlPath = remoteConfigService.getString("urlPath_globalChatAgent"),
            siteSearch = remoteConfigService.getString("urlPath_siteSearch")
        )

    /**
     * Runs every queued callback with the config, then empties the queue. JVM monitors are
     * reentrant, so taking the lock again inside onFetchResult's locked block does not deadlock.
     */
    private fun notifyCallbacks(config: RemoteAppConfig) {
        synchronized(callbacks) {
            callbacks.forEach {
                it(config)
            }
            callbacks.clear()
        }
    }
}
