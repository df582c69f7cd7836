/*
 * Wraps a CreditReport.MelrodorCase; as a plain class, equality is by identity.
 */
package navigation

import com.dalmefen.phoenix.domain.CreditReport

class MelrodorCaseScreen(val melrodorCase: CreditReport.MelrodorCase) : Screen()
