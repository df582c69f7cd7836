package app.creditreport

/**
 * The credit profile holds no report, only the status of the credit file (locked, cancelled,
 * awaiting KBA ...). Callers read that status as [creditFileStatus], [reason] or [status].
 */
data class NoCreditFile(
    val creditFileStatus: CreditFileStatus
) : CreditProfileResponse() {

    val reason: CreditFileStatus get() = creditFileStatus

    val status: CreditFileStatus get() = creditFileStatus
}
