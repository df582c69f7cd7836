package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import json.JsonName

@SuppressLint("ParcelCreator")
data class CreditReport(
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips(),
) : Parcelable {

    enum class FinancialAccountsAdditionalStatus {
        /**
         * The JsonName values are the JSON spellings. The Kotlin constant names are what the
         * parcel code stores.
         */
        @JsonName(name = "actionRecommended")
        ACTION_RECOMMENDED,
        @JsonName(name = "actionRequired")
        ACTION_REQUIRED,
        @JsonName(name = "noAction")
        NO_ACTION,
        @JsonName(name = "information")
        INFORMATION,
        @JsonName(name = "archived")
        ARCHIVED,
        @JsonName(name = "none")
        NONE,
        @JsonName(name = "unknown")
        UNKNOWN,
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        dashboard.writeToParcel(this, flags)
        report.writeToParcel(this, flags)
        tooltips.writeToParcel(this, flags)
    }

    /**
     * 0 means no flags, so nothing here holds a file descriptor.
     */
    override fun describeContents() = 0

    data class AccountsSection(
        val groups: List<FinancialAccountGroup> = listOf(),
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(groups.size)
            groups.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AccountsSection> {
            override fun createFromParcel(parcel: Parcel): AccountsSection {
                val groups = mutableListOf<FinancialAccountGroup>()
                // The count written first decides how many groups are read. A zero count gives an
                // empty list.
                repeat(parcel.readInt()) {
                    groups.add(FinancialAccountGroup.createFromParcel(parcel))
                }

                return AccountsSection(groups)
            }

            override fun newArray(size: Int): Array<AccountsSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class LorsaTec(
        val addressFrom: String = "",
        val addressLinkId: Int = 0,
        val addressTo: String = "",
        val earliestConfirmationOn: String = "",
        val lastConfirmationOn: String = "",
        val mostRecentSource: String = "",
        val notices: List<Notice> = listOf(),
    ) : Parcelable {

        /**
         * This write order is the parcel layout. createFromParcel reads the fields in the same
         * sequence, with the notice count just before the notices.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(addressFrom)
            writeInt(addressLinkId)
            writeString(addressTo)
            writeString(earliestConfirmationOn)
            writeString(lastConfirmationOn)
            writeString(mostRecentSource)
            writeInt(notices.count())
            notices.forEach {
                it.writeToParcel(this, flags)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<LorsaTec> {
            override fun createFromParcel(parcel: Parcel): LorsaTec {
                // The !! holds because writeToParcel writes only non-null property values.
                val addressFrom = parcel.readString()!!
                val addressLinkId = parcel.readInt()
                val addressTo = parcel.readString()!!
                val earliestConfirmationOn = parcel.readString()!!
                val lastConfirmationOn = parcel.readString()!!
                val mostRecentSource = parcel.readString()!!
                val notices = mutableListOf<Notice>()
                repeat(parcel.readInt()) {
                    notices.add(Notice.createFromParcel(parcel))
                }

                return LorsaTec(
                    addressFrom,
                    addressLinkId,
                    addressTo,
                    earliestConfirmationOn,
                    lastConfirmationOn,
                    mostRecentSource,
                    notices
                )
            }

            override fun newArray(size: Int): Array<LorsaTec?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AdditionalStatus(
        val value: FinancialAccountsAdditionalStatus = FinancialAccountsAdditionalStatus.NONE,
        val shortDescription: String = "",
        val description: String = "",
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            // The constant is written by name, not ordinal, so reordering constants keeps parcels
            // readable.
            writeString(value.name)
            writeString(shortDescription)
            writeString(description)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AdditionalStatus> {
            override fun createFromParcel(parcel: Parcel): AdditionalStatus {
                // valueOf throws IllegalArgumentException if the written name is not a constant
                // here, so renaming a constant breaks reading parcels written before the rename.
                val value = FinancialAccountsAdditionalStatus.valueOf(parcel.readString()!!)
                val shortDescription = parcel.readString()!!
                val description = parcel.readString()!!

                return AdditionalStatus(value, shortDescription, description)
            }

            override fun newArray(size: Int): Array<AdditionalStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditReport> {
        /**
         * The reads must follow the order in writeToParcel (dashboard, report, tooltips) because a
         * Parcel carries no field tags.
         */
        override fun createFromParcel(parcel: Parcel): CreditReport =
            CreditReport(
                Dashboard.createFromParcel(parcel),
                Report.createFromParcel(parcel),
                Tooltips.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<CreditReport?> {
            return arrayOfNulls(size)
        }
    }
}
