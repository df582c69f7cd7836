/*
 * Screen holding one judgment; not a data class, so equality is by instance.
 */
package navigation

import com.dalmefen.phoenix.domain.CreditReport

class JudgmentDetail(val judgment: CreditReport.Judgment) : Screen()
