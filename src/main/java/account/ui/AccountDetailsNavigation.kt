package account.ui

import androidx.navigation.NavGraphBuilder
import app.accounts2.AccountType

/**
 * Adds the account details destination to the full credit report graph (see [accountDetailsRoute]):
 * its payment history button leads to [onNavigateToPaymentHistory], back to [onNavigateBack].
 */
fun NavGraphBuilder.registerAccountDetailsRoute(
    onNavigateToPaymentHistory: (linkToDetailsId: Int, accountType: AccountType) -> Unit,
    onNavigateBack: () -> Unit,
) = accountDetailsRoute(
    goToPaymentHistory = onNavigateToPaymentHistory,
    onBackTapped = onNavigateBack,
)
