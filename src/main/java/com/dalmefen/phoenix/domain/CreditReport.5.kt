package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import app.json.Json
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips()
) : Parcelable {

    @Parcelize
    data class DashboardAsset(
        val id: String = "",
        val title: String = "",
        val subtitle: String = "",
        val type: String = "",
        val elements: List<DashboardAssetElement> = listOf()
    ) : Parcelable

    /**
     * Elements nest: subElements reads the same JSON key "elements" as DashboardAsset, and an
     * empty list ends the nesting.
     */
    @Parcelize
    data class DashboardAssetElement(
        val id: String = "",
        val title: String = "",
        val text: String = "",
        val type: String = "",
        val link: DashboardAssetElementLink = DashboardAssetElementLink(),
        @property:Json(name = "elements") val subElements: List<DashboardAssetElement> = listOf(),
        val loading: Boolean = false
    ) : Parcelable

    @Parcelize
    data class DashboardAssetElementLink(
        val linkType: String = "",
        val embeddedContent: DashboardAssetElementLinkEmbeddedContent = DashboardAssetElementLinkEmbeddedContent()
    ) : Parcelable

    /**
     * Only maximiser may be null; other fields default to empty values.
     */
    @Parcelize
    data class DashboardAssetElementLinkEmbeddedContent(
        val title: String = "",
        val body: String = "",
        val maximiser: DashboardAssetElementMaximiser? = null
    ) : Parcelable

}
