package creditreport.personalrecords.components

import androidx.compose.foundation.lazy.LazyListScope
import app.creditreport.personal.ReportAction
import creditreport.ui.ToolTips
import creditreport.ui.UiFinancialConnections

/**
 * [fullCreditReportFinancialConnections] with the list scope passed in, as the samples in
 * FullCreditReportFinancialConnectionsSingletons add the section.
 */
internal object FinancialConnectionsSection {
    fun addFinancialConnectionsSection(
        scope: LazyListScope,
        financialConnections: UiFinancialConnections,
        onInfoIconTapped: (ToolTips) -> Unit,
        onAction: (ReportAction) -> Unit,
    ) = scope.fullCreditReportFinancialConnections(financialConnections, onInfoIconTapped, onAction)
}
