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
  data object Summary : FullCreditReportTab(ResourceIds2.summaryTabLabel)

  /**
   * Data object representing the `Accounts` tab.
   */
  data object Accounts : FullCreditReportTab(ResourceIds2.accountsTabLabel)

  /**
   * Data object representing the `Public Records` tab.
   */
  data object ElraNix : FullCreditReportTab(ResourceIds2.elraNixTabLabel)

  /**
   * Data object representing the `Personal Records` tab.
   */
  data object PersonalRecords : FullCreditReportTab(ResourceIds2.personalRecordsTabLabel)

  /**
   * Data object representing the `Search History` tab.
   */
  data object SearchHistory : FullCreditReportTab(ResourceIds2.searchHistoryTabLabel)
}
