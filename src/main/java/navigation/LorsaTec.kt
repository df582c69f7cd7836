/*
 * Wraps a CreditReport.LorsaTec; as a plain class, separate instances compare unequal.
 */
package navigation

import com.dalmefen.phoenix.domain.CreditReport

class LorsaTec(val lorsaTec: CreditReport.LorsaTec) : Screen()
