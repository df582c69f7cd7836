package app.borrowing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * The borrowing screen's sections under the names and parameters BorrowingScreenKt2 composes
 * them with, drawn by the components of BorrowingComponents.kt.
 */

/** The total of the user's borrowing; nothing is drawn while it is still loading. */
@Composable
internal fun totalBorrowingBalance(formattedTotal: String, isLoading: Boolean) {
    if (!isLoading) {
        TotalBorrowingBalance(balance = formattedTotal)
    }
}

/**
 * The breakdown bar of credit cards, loans and mortgages. The view model already gives mortgages a
 * zero share when includeMortgagesInTotal is off, so the bar then shows two segments.
 */
@Composable
internal fun borrowingBreakdownBar(
    creditCardsPercentage: Double,
    loansPercentage: Double,
    mortgagesPercentage: Double,
    hasBalance: Boolean,
    includeMortgagesInTotal: Boolean,
) {
    BorrowingBreakdownBar(
        creditCardsWeight = creditCardsPercentage,
        personalLoansWeight = loansPercentage,
        mortgagesOrHighlightsWeight = mortgagesPercentage,
        hasData = hasBalance,
        isHighlights = false,
    )
}

/** One product's card: its name, total balance and number of accounts. */
@Composable
internal fun borrowingAccountCard(
    accountType: AccountType,
    label: String,
    total: String,
    count: Int,
    icon: Int,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    BorrowingAccountCard(
        accountType = accountType,
        title = label,
        balance = total,
        accountCount = count,
        iconRes = icon,
        iconBg = backgroundColor,
        modifier = modifier,
    )
}

/** The switch that adds mortgages to the total. */
@Composable
internal fun includeMortgagesToggle(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    IncludeMortgagesToggle(checked = isChecked, onCheckedChange = onCheckedChange)
}
