package creditreport.personalrecords.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.accountcard.FullCreditReportEmptyItem
import app.resources2.R

/** Cells the personal records sections share. */
object FullCreditReportUtils {

    /** The cell a section shows in place of its rows when it has none. */
    @Composable
    fun NoDataComposable() {
        FullCreditReportEmptyItem(text = stringResource(R.string.full_credit_report_no_data))
    }
}
