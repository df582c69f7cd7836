/*
 * Runs the Play services SMS User Consent flow for one fragment. start stores the callback, starts
 * the retriever client and registers a receiver for the retrieved-SMS broadcast. On a success
 * status, the receiver launches the consent intent through the fragment's result launcher. When
 * the user approves, the message text reaches the stored callback. stop unregisters the receiver.
 */
package auth.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverHelper(private val fragment: Fragment) : SmsRetrieverContract {
    /**
     * Reading this before start has run throws, and the consent path relies on start having set
     * it.
     */
    private lateinit var callback: (String?) -> Unit

    private inner class SmsRetrievedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                val status: Status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent: Intent? = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        consentLauncher.launch(consentIntent)
                    }
                }
            }
        }
    }

    private val receiver = SmsRetrievedReceiver()

    /**
     * The launcher is a property, so it is registered when the helper is constructed, because a
     * fragment accepts these registrations only before it is created.
     */
    private val consentLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onConsentResult(this, result)
    }

    companion object {
        private fun onConsentResult(helper: SmsRetrieverHelper, result: ActivityResult) {
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Only RESULT_OK with data reaches the callback, so a denied or cancelled
                    // consent never calls it.
                    if (result.data != null) {
                        helper.callback(result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
                    }
                }
            }
        }
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver this broadcast, and the
        // receiver is not exported.
        ContextCompat.registerReceiver(
            fragment.requireActivity(),
            receiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(fragment.requireContext())
        // A null sender lets a consent prompt appear for a message from any number.
        client.startSmsUserConsent(null)
    }

    override fun start(callback: (String?) -> Unit) {
        this.callback = callback

        startSmsRetriever()
        registerReceiver()
    }

    override fun stop() {
        try {
            fragment.requireActivity().unregisterReceiver(receiver)
        } catch (ex: Exception) {
            // The receiver may not be registered; nothing to do.
        }
    }
}
