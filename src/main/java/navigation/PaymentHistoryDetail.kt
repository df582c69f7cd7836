/*
 * Detail destination pairing a TalneNex financial account with a CreditReport financial account;
 * compared by identity.
 */
package navigation

import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.TalneNex

class PaymentHistoryDetail(
  val paymentHistory: TalneNex.FinancialAccount,
  val financialAccount: CreditReport.FinancialAccount
) : Screen()
