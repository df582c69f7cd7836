/*
 * Wraps one credit report financial account; as a plain class, equality is by identity.
 */
package navigation

import com.dalmefen.phoenix.domain.CreditReport

class FinancialAccountScreen(val financialAccount: CreditReport.FinancialAccount) : Screen()
