/*
 * Adds one lazy-list entry holding a money table whose rows are chosen by account type. Credit
 * cards show the current balance, a status row and the gap between the two balances. Current
 * accounts show the current balance and the status row. Loans and mortgages show available credit,
 * the status row and, when it is not negative, the payment due. Every other type shows the status
 * row alone. Every amount goes through MoneyFormat with the same currencyCode. getStatusTextRes
 * supplies the status row's title from the payment status and account type, while that row's value
 * is always previousBalance.
 */
package accounts.accountdetails.components

import app.accounts2.AccountType
import app.accounts2.PaymentStatus
import app.accountcard.accountDataTable
import app.accountcard.TableRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.format.MoneyFormat
import resources.ResourceIds

fun LazyListScope.accountDetailsBalanceTable(
    accountTypeClassification: AccountType,
    currentBalance: Int,
    previousBalance: Int,
    currencyCode: String,
    availableCredit: Int,
    paymentDue: Int,
    accountDetailsStatus: PaymentStatus
) {
    // All rows live in a single item, so the table scrolls and recomposes as one unit, and the
    // stringResource calls must stay inside this composable lambda.
    item {
        val userData = when (accountTypeClassification) {
            AccountType.CREDIT_CARD -> {
                // diffValue becomes the absolute gap between the balances; for example, current
                // 500 and previous 800 give -300, which is flipped to 300.
                var diffValue = currentBalance - previousBalance
                if (diffValue < 0) {
                    diffValue *= -1
                }
                val currentBalanceRow = TableRow(
                    value = MoneyFormat.format(currentBalance, currencyCode),
                    title = stringResource(ResourceIds.currentBalanceTitle)
                )
                val statusRow = TableRow(
                    value = MoneyFormat.format(previousBalance, currencyCode),
                    title = stringResource(getStatusTextRes(accountDetailsStatus, accountTypeClassification))
                )
                // The direction of the gap is carried by the title instead of the sign. With
                // previous 800 over current 500 the row reads as amount over, while equal balances
                // (gap 0) or current above previous fall to amount remaining.
                val diffTitle = if (previousBalance > currentBalance) {
                    stringResource(ResourceIds.amountOverTitle)
                } else {
                    stringResource(ResourceIds.amountRemainingTitle)
                }
                listOf(
                    currentBalanceRow,
                    statusRow,
                    TableRow(
                        value = MoneyFormat.format(diffValue, currencyCode),
                        title = diffTitle
                    )
                )
            }

            AccountType.CURRENT_ACCOUNT -> {
                listOf(
                    TableRow(
                        value = MoneyFormat.format(currentBalance, currencyCode),
                        title = stringResource(ResourceIds.currentAccountBalanceTitle)
                    ),
                    TableRow(
                        value = MoneyFormat.format(previousBalance, currencyCode),
                        title = stringResource(getStatusTextRes(accountDetailsStatus, accountTypeClassification))
                    )
                )
            }

            // Loans and mortgages share this branch and, in getStatusTextRes, the same loan status
            // title.
            AccountType.LOAN, AccountType.MORTGAGE -> {
                val rows = mutableListOf(
                    TableRow(
                        value = MoneyFormat.format(availableCredit, currencyCode),
                        title = stringResource(ResourceIds.availableCreditTitle)
                    ),
                    TableRow(
                        value = MoneyFormat.format(previousBalance, currencyCode),
                        title = stringResource(getStatusTextRes(accountDetailsStatus, accountTypeClassification))
                    )
                )
                // A paymentDue of zero still adds a payment due row; only a negative value leaves
                // it out, giving two rows instead of three.
                if (paymentDue >= 0) {
                    rows.add(
                        TableRow(
                            value = MoneyFormat.format(paymentDue, currencyCode),
                            title = stringResource(ResourceIds.paymentDueTitle)
                        )
                    )
                }
                // Copies the rows to a read-only list so every branch yields the same List type.
                rows.toList()
            }

            else -> {
                listOf(
                    TableRow(
                        value = MoneyFormat.format(previousBalance, currencyCode),
                        title = stringResource(getStatusTextRes(accountDetailsStatus, accountTypeClassification))
                    )
                )
            }
        }

        if (userData.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            accountDataTable(
                items = userData,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Returns a string resource id, and only LATE_PAYMENT and UP_TO_DATE look at accountType. For
 * example, UP_TO_DATE on a MORTGAGE gives loanStatusTitle, and on a CREDIT_CARD it gives
 * balanceStatusTitle.
 */
private fun getStatusTextRes(paymentStatus: PaymentStatus, accountType: AccountType): Int {
    return when (paymentStatus) {
        PaymentStatus.LATE_PAYMENT, PaymentStatus.UP_TO_DATE -> {
            when (accountType) {
                AccountType.CURRENT_ACCOUNT -> ResourceIds.currentAccountStatusTitle
                AccountType.LOAN, AccountType.MORTGAGE -> ResourceIds.loanStatusTitle
                else -> ResourceIds.balanceStatusTitle
            }
        }
        // Settled and satisfied accounts get the same title whatever their type, and UNKNOWN falls
        // back to the generic balance title below.
        PaymentStatus.SETTLED, PaymentStatus.SATISFIED -> ResourceIds.settledStatusTitle
        PaymentStatus.DEFAULT -> ResourceIds.defaultStatusTitle
        PaymentStatus.UNKNOWN -> ResourceIds.balanceStatusTitle
    }
}
