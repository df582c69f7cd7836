package app.auth.mfaphoneinput

import analytics.Component

/** The confirm button of the MFA phone number screen, as analytics names it. */
object ConfirmPhoneNumberButton : Component("confirmPhoneNumberButton")
