package app.renravia

/**
 * Builds the credit alerts view model for the alert a deep link names (null for none).
 */
fun interface RenraViaViewModelFactory {
    fun create(deepLinkAlertId: String?): CreditAlertsViewModel
}
