/*
 * Checks that a CreditReport survives a Parcel round trip. The test fills nested dashboard, report
 * and tooltip values, some of them null, writes the report, rewinds and reads it back through
 * CREATOR. assertEquals compares with equals, so every nested value must come back equal and in
 * the order written.
 */
package com.dalmefen.phoenix.domain

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner

/** The report goes through a parcel field by field: what the versions' members hold comes back in order. */
@RunWith(StandInRunner::class)
class CreditReportParcelTest {

    @Test
    fun reportComesBackFromTheParcelWithTheVersionsMembers() {
        val notice = CreditReport.Notice(description = "Disputed", externalCode = "N1")
        // Null members such as startDate, defaults and the summary's last argument cover the null
        // cases of the parcel code.
        val report = CreditReport(
            dashboard = CreditReport.Dashboard(
                score = 612, firstScore = 600, summarySection = CreditReport.SummarySection(dateOfReport = "2026-12-01"),
                creditScore = CreditReport.Dashboard.CreditScore(score = 612), defaults = 1, footnote = "Fn",
                summary = listOf(CreditReport.Dashboard.Summary("Payments", "icon", 3, null)),
                linkedFileIds = listOf(4, 5), creditAccounts = CreditReport.Dashboard.CreditAccounts("2", "1")
            ),
            report = CreditReport.Report(
                summary = CreditReport.SummarySection(listOf(CreditReport.RootAsset(id = "A", currentBalance = 120))),
                personal = CreditReport.PersonalSection(CreditReport.AddressLinks(listOf("1 High St"),
                    listOf(CreditReport.LorsaTec(addressFrom = "1 High St", notices = listOf(notice), startDate = null)))),
                publicRecordSection = CreditReport.Report.PublicRecordSection(
                    listOf(CreditReport.Report.PublicRecordSection.ElraNixSubSections.JUDGEMENTS)),
                hardSearchCount = 2, externalId = "ext-1",
                financialAccountGroup = listOf(CreditReport.FinancialAccountGroup("LOANS")),
                hasTwoWeeksOfStatementData = true
            ),
            tooltips = CreditReport.Tooltips(
                whatIsACreditScore = CreditReport.Tooltip("Score", "Body", "Content"), creditIndex = "Index",
                defaults = null, score = CreditReport.Tooltips.Score("a", "b", "c", "d"), account_tooltip_text = "Acc"
            )
        )

        val parcel = Parcel.obtain()
        report.writeToParcel(parcel, 0)
        // Rewinds to the start; without this, reading would begin at the end of what was just
        // written.
        parcel.setDataPosition(0)

        assertEquals(report, CreditReport.CREATOR.createFromParcel(parcel))
        // Returns the parcel to its pool once the comparison is done.
        parcel.recycle()
    }
}
