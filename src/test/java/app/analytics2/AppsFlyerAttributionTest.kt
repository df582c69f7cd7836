package app.analytics2

import android.net.Uri
import android.view.View
import app.creditreport2.CreditReportLookupFragment
import backend.BackendStandIn
import backend.SignedInUser
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.SplashActivity
import cookieconsent.CookieConsentAlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInRunner
import stubs.appsflyer.AttributionStandIn
import stubs.firebase.RemoteConfigStandIn
import stubs.firebase.ShadowFirebaseAnalytics
import testsupport.app
import testsupport.nextHost
import testsupport.screen
import testsupport.waitFor

/**
 * AppsFlyer's install attribution (job: conversion data to the deep-link metadata): what AppsFlyer
 * reports reaches the session's parameters, which the program adds to the web pages of its own
 * site that it opens. One test: the SDK is one per process (a class runs in a JVM of its own).
 */
@RunWith(StandInRunner::class)
class AppsFlyerAttributionTest {
    private val backend = BackendStandIn.start(
        """{"/gb/example/mobile-app/my-account/v1/profile": {"accountOwner": {"titleId": 1, "firstName": "Bo", "surname": "Ray"},
             "persons": [], "vehicles": [], "properties": []},
           "/gb/phoenix/v5/account": {"accountId": "acc-9"},
           "/gb/example/mobile-app/my-account/v1/terms-and-conditions": {"currentTermsVersion": 2, "versionOfTermsAccepted": 2, "consentId": "c-9"},
           "/gb/example/mobile-app/rewards/v1/programs-participation": {"sscStatus": "ONBOARDED"}}"""
    ).useAsAppBackend()

    @After
    fun tearDown() = backend.close()

    /** The query of the page of the app's own site the program would open now. */
    private fun pageQuery() = Uri.parse(app.sessionCacheProvider.resolveUrl("https://www.dalmefen.com/loans"))
        .let { page -> page.queryParameterNames.associateWith { page.getQueryParameter(it) } }

    @Test
    fun theInstallsAttributionGoesToTheSessionsWebPagesAndItsCampaignIsReported() {
        RemoteConfigStandIn.serve(app, mapOf("ff_enableTrackingUsersOrigin" to true))
        SignedInUser.enter(app, "bo@example.com")
        app.serviceLocator.webViewService.reset() // the cookie prompt not answered yet
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val lookup = nextHost().screen() as CreditReportLookupFragment
        // AppsFlyer starts once the analytics cookies are accepted.
        waitFor { lookup.childFragmentManager.findFragmentByTag("cookieconsentDialog") as? CookieConsentAlertDialog }
            .requireDialog().findViewById<View>(R.id.cookieConsentPromptPrimary).performClick()
        nextHost() // the hub

        // AppsFlyer's server answers the install's conversion data: in utm terms it is the session's.
        AttributionStandIn.answer(mapOf("is_first_launch" to true, "media_source" to "mail", "campaign" to "autumn"))
        val install = mapOf("utm_source" to "mail", "source" to "mail", "utm_campaign" to "autumn")
        assertEquals(install, pageQuery())
        assertEquals(mapOf("source" to "mail", "campaign" to "autumn"),
            ShadowFirebaseAnalytics.lastEvent("campaign_details")?.let { e -> e.keySet().associateWith { e.getString(it) } })

        // Conversion data of a later launch is not the install's: nothing changes.
        AttributionStandIn.answer(mapOf("is_first_launch" to false, "media_source" to "other"))
        assertEquals(install, pageQuery())
    }
}
