/*
 * STAND-IN for the phone's side of the SMS Retriever (Google Play services), not the real
 * service. The served play-services-auth-api-phone package runs as it is; under Robolectric
 * there is no Play services app, so SmsRetriever.getClient(..).startSmsUserConsent(..) fails and
 * no SMS ever arrives. This delivers one: it sends the SMS_RETRIEVED broadcast Play services
 * would send (status SUCCESS with a consent intent), lets the app launch the consent screen, and
 * answers that screen as the user would (allow: the message comes back; deny: cancelled).
 *
 * For a test or run, with the screen that listens (e.g. the OTP screen) in front:
 *   SmsRetrieverStandIn.receiveSms(activity, "Your code is 123456")
 *   SmsRetrieverStandIn.receiveSms(activity, "Your code is 123456", userAllows = false)
 *   SmsRetrieverStandIn.timeOut(activity)   // the 5-minute wait ends without an SMS
 */
package stubs.sms

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.robolectric.Shadows.shadowOf

object SmsRetrieverStandIn {

    /** The action of the consent screen's intent (Play services' own screen is absent here). */
    const val CONSENT_ACTION = "stubs.sms.SMS_USER_CONSENT"

    /**
     * Delivers [message]; returns true when the app asked for the user's consent (launched the
     * consent intent) and got the answer.
     */
    fun receiveSms(activity: Activity, message: String, userAllows: Boolean = true): Boolean {
        val consent = Intent(CONSENT_ACTION).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        broadcast(activity, Status(CommonStatusCodes.SUCCESS), consent)
        val shadow = shadowOf(activity)
        val started = generateSequence { shadow.nextStartedActivityForResult }
            .firstOrNull { it.intent.action == CONSENT_ACTION } ?: return false
        val result = if (userAllows) Activity.RESULT_OK else Activity.RESULT_CANCELED
        val data = if (userAllows) Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message) else null
        shadow.receiveResult(started.intent, result, data)
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    /** The retriever's wait ends without a message (status TIMEOUT), as after five minutes. */
    fun timeOut(activity: Activity) = broadcast(activity, Status(CommonStatusCodes.TIMEOUT), null)

    private fun broadcast(activity: Activity, status: Status, consent: Intent?) {
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .setPackage(activity.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, status)
        if (consent != null) intent.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        // The app's receiver only takes broadcasts from holders of Play services' SEND permission;
        // Robolectric delivers a broadcast sent under that permission to it.
        activity.sendBroadcast(intent, SmsRetriever.SEND_PERMISSION)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
