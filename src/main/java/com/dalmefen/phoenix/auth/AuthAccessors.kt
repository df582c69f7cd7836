/*
 * Adds further lookups to AppComponentAccessors as extension functions, each resolving the
 * fragment's component with serviceLocatorOf and returning one of its properties.
 */
package com.dalmefen.phoenix.auth

import analytics.NavigationCallbacks
import androidx.fragment.app.Fragment
import app.activity.ActivityListener
import app.emailcheck.AccountLookupAppService
import app.resources2.serviceLocatorOf
import app.signin.SessionComponent
import app.terms.TermsRepository
import auth.session.SignInAppService
import com.dalmefen.phoenix.AppComponentAccessors
import com.dalmefen.phoenix.account.AccountAppService

/*
 * The services the sign-in screen's view model factory reaches through `AppComponent.accessors`,
 * by the names it uses; like the other accessors, each call looks the component up again.
 */

fun AppComponentAccessors.getBannerProvider(fragment: Fragment): AccountLookupAppService =
    serviceLocatorOf(fragment).bannerProvider

/**
 * AppComponentAccessors already has a member getVersionInfo that takes an Activity; this extension
 * takes a Fragment, so the two do not clash and both return the same versionInfo property.
 */
fun AppComponentAccessors.getVersionInfo(fragment: Fragment): SignInAppService = serviceLocatorOf(fragment).versionInfo

fun AppComponentAccessors.getBiometricAuth(fragment: Fragment): SessionComponent = serviceLocatorOf(fragment).biometricAuth

fun AppComponentAccessors.getAccountService(fragment: Fragment): AccountAppService =
    serviceLocatorOf(fragment).accountService

/**
 * Returns the same compareTool property as the member getCacheManager, under the name the sign-in
 * factory uses.
 */
fun AppComponentAccessors.getCompareTool(fragment: Fragment): TermsRepository = serviceLocatorOf(fragment).compareTool

fun AppComponentAccessors.getErrorReporter(fragment: Fragment): ActivityListener = serviceLocatorOf(fragment).errorReporter

fun AppComponentAccessors.getImageLoader(fragment: Fragment): NavigationCallbacks = serviceLocatorOf(fragment).imageLoader
