/*
 * Detail destination for one credit report other name; equality is by identity.
 */
package navigation

import com.dalmefen.phoenix.domain.CreditReport

class OtherNameDetail(val otherName: CreditReport.OtherName) : Screen()
