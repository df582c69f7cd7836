package com.dalmefen.phoenix

import analytics.ScreenActions
import app.resources2.AppComponentInjector
import app.resources2.ComponentApplication
import app.resources2.DeepLinkUtmMapper
import app.deeplink.DeepLinkProvider
import app.di2.AppComponentHolder
import iw.d
import iw.l0_2
import marketing.BrazeDelegate
import navigation.NavProvider
import app.routing.ErrorLogger

class PhoenixApplication :
    ComponentApplication(),
    AppComponentHolder {

    /**
     * These lateinit fields must be set before onCreate runs; reading one that is unset throws.
     */
    override lateinit var serviceLocator: AppComponent

    lateinit var applicationScope: l0_2

    lateinit var brazeDelegate: BrazeDelegate

    lateinit var navProvider: NavProvider

    lateinit var appStartUpUseCase: AppComponentInjector

    lateinit var initialRoutingUseCase: ErrorLogger

    lateinit var sessionCacheProvider: DeepLinkProvider

    lateinit var analyticsService: ScreenActions

    lateinit var campaignMetadataUsecase: DeepLinkUtmMapper

    override fun onCreate() {
        super.onCreate()

        // Startup injection runs before initial routing starts.
        serviceLocator.run {
            appStartUpUseCase.inject(
                this@PhoenixApplication,
                clock(),
                schedulers(),
                timeProvider(),
                imageCache(),
                webView(),
                brazeDelegate,
                appVersionInfo(),
                sessionStore(),
                accountService(),
                sessionCacheProvider,
                analyticsService,
                campaignMetadataUsecase,
                abTesting()
            )
            initialRoutingUseCase.start(
                navProvider,
                formRepository(),
                appVersionInfo(),
                settingsStore(),
                applicationScope
            )
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so on real devices this line
        // doesn't run.
        applicationScope.d()
    }
}
