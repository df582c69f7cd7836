package app.credit.search

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Maps a [CreditReport.SearchRecord] to its UI representation [SearchRecordUi].
 */
object SearchRecordMapper {
    fun toSearchRecordUi(record: CreditReport.SearchRecord): SearchRecordUi = record.toSearchRecordUi()
}
