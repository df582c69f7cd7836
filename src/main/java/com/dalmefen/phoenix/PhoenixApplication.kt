/*
 * At startup, passes services taken from serviceLocator to the startup injector, installs rewards
 * services, then runs initial routing with applicationScope. Every lateinit field must be assigned
 * by the time super.onCreate returns. Otherwise, reading one here throws
 * UninitializedPropertyAccessException. getAppComponent exposes the same serviceLocator instance.
 */
package com.dalmefen.phoenix

import analytics.ScreenActions
import analytics2.BrazeManager
import app.resources2.AppComponentInjector
import app.resources2.ComponentApplication
import app.resources2.DeepLinkUtmMapper
import app.deeplink.DeepLinkProvider
import app.di2.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import navigation.NavProvider
import app.routing.InitialRoutingHandler

class PhoenixApplication :
    ComponentApplication(),
    AppComponentHolder {

    lateinit var serviceLocator: AppComponent

    lateinit var applicationScope: CoroutineScope

    lateinit var brazeDelegate: BrazeManager

    lateinit var navProvider: NavProvider

    lateinit var appStartUpUseCase: AppComponentInjector

    lateinit var initialRoutingUseCase: InitialRoutingHandler

    lateinit var sessionCacheProvider: DeepLinkProvider

    lateinit var analyticsService: ScreenActions

    lateinit var campaignMetadataUsecase: DeepLinkUtmMapper

    override fun getAppComponent(): AppComponent = serviceLocator

    override fun onCreate() {
        super.onCreate()

        serviceLocator.run {
            // Inside run, unqualified names are looked up on serviceLocator first. The explicit
            // this@PhoenixApplication picks the application's own analyticsService, whatever
            // serviceLocator declares.
            appStartUpUseCase.inject(
                this@PhoenixApplication,
                clockService,
                appSchedulers,
                deepLinkAppService,
                imageCache,
                webViewService,
                brazeDelegate,
                versionInfo,
                sessionStore,
                accountService,
                sessionCacheProvider,
                this@PhoenixApplication.analyticsService,
                campaignMetadataUsecase,
                abTesting
            )
            (this as app.di2.AppComponentImpl).installRewardsServices()
            // Routing starts only after injection and the rewards install. The cast above throws
            // ClassCastException if serviceLocator is not an AppComponentImpl, and then routing
            // never runs.
            initialRoutingUseCase.route(
                navProvider,
                formRepository,
                versionInfo,
                settingsStore,
                applicationScope
            )
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancelling stops any coroutine still running in applicationScope, and nothing new can
        // launch in it afterwards.
        applicationScope.cancel()
    }
}
