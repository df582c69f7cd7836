package auth.sms

/** Listens for a one-time code SMS, with the user's consent. */
interface SmsRetrieverContract {

    fun start(callback: (String?) -> Unit)

    fun stop()
}
