package app.credit.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data record that represents a SearchRecord in the Credit Report
 */
@Parcelize
data class SearchRecordUi(
    val address: String,
    val isJointApplication: Boolean,
    val company: String,
    val dateOfBirth: String,
    val name: String,
    val searchDate: String,
    val searchPurpose: String,
    val searchReference: String,
    val isHardSearch: Boolean,
    val unit: String
) : Parcelable
