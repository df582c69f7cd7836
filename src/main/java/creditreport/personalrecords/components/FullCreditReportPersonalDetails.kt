/*
 * Extends a LazyListScope with the personal details block of the full credit report, appending
 * items in a fixed order. The title row with an info icon comes first, then the name, then the
 * date of birth and current address when they are non-empty, and finally the notices. Taps are not
 * handled here but are reported outward through the two callbacks.
 */
package creditreport.personalrecords.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.accountcard.FullCreditReportTextAndContents
import app.accountcard.FullCreditReportTitleAndInfo
import app.accountcard.fullCreditReportNotices
import app.creditreport.personal.ReportAction
import app.resources2.ResourceIds2
import creditreport.ui.PersonalDetails2
import creditreport.ui.ToolTips
import creditreport.ui.isBlank

/**
 * onAction receives FirstValueTapped from the name row and ThirdValueTapped from the address row.
 * The date-of-birth row has no click handler, so it never sends an action.
 */
fun LazyListScope.addPersonalDetails(
    personalDetails: PersonalDetails2,
    onInfoIconTapped: (ToolTips) -> Unit,
    onAction:(ReportAction) -> Unit) {
    item {
        FullCreditReportTitleAndInfo(
            title = stringResource(ResourceIds2.personalDetailsTitle),
            infoIconContentDescription = stringResource(ResourceIds2.personalDetailsDescription)
        ) {
            // The tooltip is forwarded only when isBlank() returns false, so tapping the icon
            // while the tooltips are blank does nothing.
            if (!personalDetails.toolTips.isBlank()) {
                onInfoIconTapped.invoke(
                    personalDetails.toolTips
                )
            }
        }
    }

    // The name row is added even when the name is empty. Its test tag embeds the raw value, so a
    // name of "Jane Doe" gives the tag "personal_details_Jane Doe".
    item {
        FullCreditReportTextAndContents(
            title = stringResource(ResourceIds2.personalDetailsFirstLabel),
            body = personalDetails.name,
            modifier = Modifier.testTag("personal_details_${personalDetails.name}"),
            onClick = {
                onAction(ReportAction.FirstValueTapped)
            }
        )
    }
    // An empty date of birth skips the row entirely instead of showing a blank value.
    if (personalDetails.dateOfBirth.isNotEmpty()) {
        item {
            FullCreditReportTextAndContents(
                title = stringResource(ResourceIds2.personalDetailsSecondLabel),
                body = personalDetails.dateOfBirth,
                modifier = Modifier.testTag("personal_details_${personalDetails.dateOfBirth}")
            )
        }
    }
    if (personalDetails.currentAddress.isNotEmpty()) {
        item {
            FullCreditReportTextAndContents(
                title = stringResource(ResourceIds2.personalDetailsThirdLabel),
                body = personalDetails.currentAddress,
                modifier = Modifier.testTag("personal_details_${personalDetails.currentAddress}"),
                onClick = {
                    onAction(ReportAction.ThirdValueTapped)
                }
            )
        }
    }
    // Notices come last and share the "personal_details_" tag prefix with the rows above.
    fullCreditReportNotices(
        notices = personalDetails.notices,
        testTag = "personal_details_"
    )
}
