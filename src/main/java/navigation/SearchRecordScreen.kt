/*
 * Wraps one credit report search record; as a plain class, equality is by identity.
 */
package navigation

import com.dalmefen.phoenix.domain.CreditReport

class SearchRecordScreen(val searchRecord: CreditReport.SearchRecord) : Screen()
