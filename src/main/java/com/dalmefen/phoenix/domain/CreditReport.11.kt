package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips()
) : Parcelable {

    /**
     * Dates stay unparsed strings. Missing data leaves empty strings, aliasId 0 and no notices,
     * never null.
     */
    @Parcelize
    data class OtherName(
        val alias: String = "",
        val source: String = "",
        val lastConfirmedOn: String = "",
        val confirmedOn: String = "",
        val aliasId: Int = 0,
        val linkName: String = "",
        val notices: List<Notice> = listOf()
    ) : Parcelable

    @Parcelize
    data class PersonalInformation(
        val name: String = "",
        val dateOfBirth: String = "",
        val currentAddress: String = "",
        val previousAddresses: List<String> = listOf(),
        val notices: List<Notice> = listOf()
    ) : Parcelable

    @Parcelize
    data class PersonalSection(
        val addressLinks: AddressLinks = AddressLinks(),
        val personalInformation: PersonalInformation = PersonalInformation(),
        val electoralRoll: ElectoralRoll = ElectoralRoll()
    ) : Parcelable

}
