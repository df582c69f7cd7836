/*
 * Turns a credit report search record into its parcelable UI form, copying most fields and
 * deriving three of them.
 */
package app.credit.search

import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.hardSearch

/**
 * Map [CreditReport.SearchRecord] to UI representation [SearchRecordUi]
 */
fun CreditReport.SearchRecord.toSearchRecordUi(): SearchRecordUi {
    // Only the exact string "JOINT" marks a joint application, and braces are stripped from the
    // reference, so "{AB12}" becomes "AB12".
    return SearchRecordUi(
        address = address,
        isJointApplication = applicationType == "JOINT",
        company = company,
        dateOfBirth = dateOfBirth,
        name = name,
        searchDate = searchDate,
        searchPurpose = searchPurpose,
        searchReference = searchReference.replace("{", "").replace("}", ""),
        isHardSearch = hardSearch,
        unit = unit
    )
}
