package app.config.flags

import androidx.annotation.StringRes
import app.resources2.ResourceIds2

/**
 * Each tab holds only the string resource id for its label. The set of tabs is closed, so a when
 * over them needs no else branch.
 */
internal sealed class FullCreditReportTab(@StringRes val labelRes: Int) {
  /**
   * Data object representing the `Summary` tab.
   */
  data object SummaryTab : FullCreditReportTab(ResourceIds2.summaryTabLabel)

  /**
   * Data object representing the `Accounts` tab.
   */
  data object AccountsTab : FullCreditReportTab(ResourceIds2.accountsTabLabel)

  /**
   * Data object representing the `Public Records` tab.
   */
  data object ElraNixTab : FullCreditReportTab(ResourceIds2.elraNixTabLabel)

  /**
   * Data object representing the `Personal Records` tab.
   */
  data object PersonalRecordsTab : FullCreditReportTab(ResourceIds2.personalRecordsTabLabel)

  /**
   * Data object representing the `Search History` tab.
   */
  data object SearchHistoryTab : FullCreditReportTab(ResourceIds2.searchHistoryTabLabel)
}
