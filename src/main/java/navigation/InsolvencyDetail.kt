/*
 * Screen holding one insolvency; as a plain class it compares by identity, not contents.
 */
package navigation

import com.dalmefen.phoenix.domain.CreditReport

class InsolvencyDetail(val insolvency: CreditReport.Insolvency) : Screen()
