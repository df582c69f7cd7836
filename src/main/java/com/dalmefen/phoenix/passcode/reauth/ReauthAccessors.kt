package com.dalmefen.phoenix.passcode.reauth

import analytics.ScreenActions
import android.app.Activity
import androidx.fragment.app.Fragment
import app.resources2.serviceLocatorOf
import com.dalmefen.phoenix.AppComponentAccessors

/*
 * The analytics tracker as the passcode re-authentication screen and its dialog reach it through
 * `AppComponent.accessors`; like the other accessors, each call looks the component up again.
 */

fun AppComponentAccessors.getCustomerSupport(activity: Activity): ScreenActions = serviceLocatorOf(activity).customerSupport

fun AppComponentAccessors.getFragmentCustomerSupport(fragment: Fragment): ScreenActions =
    serviceLocatorOf(fragment).customerSupport
