package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * CREATOR is declared in the companion object, so this lint warning is suppressed.
 */
@SuppressLint("ParcelCreator")
class CreditReport(
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips()
) : Parcelable {

    /*
    status
     */
    enum class FinancialAccountStatus {
        SETTLED,
        SATISFIED,
        DEFAULT,
        UP_TO_DATE,
        LATE_PAYMENT,
        UNKNOWN
    }

    data class FinancialAccount(
        val accountLinkId: String = "",
        val type: FinancialAccountType = FinancialAccountType(),
        val lenderName: String = "",
        val accountNumber: String = "",
        val accountId: Int = 0,
        val memberPortId: Int = 0,
        val open: Boolean = false,
        val accountHolderDetails: FinancialAccountHolderDetails = FinancialAccountHolderDetails(),
        val balance: Int = 0,
        val currencyCode: String = "",
        val updatedDate: String = "",
        val accountStartDate: String = "",
        val accountEndDate: String = "",
        val promotionalRate: Boolean = false,
        val openingBalance: Int = 0,
        val paymentStartDate: String = "",
        val regularPaymentAmount: Int? = null,
        val repaymentFrequency: String = "",
        val status: FinancialAccountStatus = FinancialAccountStatus.UNKNOWN,
        val additionalStatus: AdditionalStatus = AdditionalStatus(),
        val minimumPayment: Boolean = false,
        val defaultDate: String = "",
        val defaultBalance: Int = 0,
        val notices: List<Notice> = emptyList(),
        val limit: Int? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FinancialAccount> = Creator()
        }
    }

    data class DashboardAssetElementMaximiser(
        val impact: String?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // impact may be null. writeString keeps the null and readString returns it.
            dest.writeString(impact)
        }

        class Creator : Parcelable.Creator<DashboardAssetElementMaximiser> {

            override fun createFromParcel(parcel: Parcel) = DashboardAssetElementMaximiser(
                parcel.readString()
            )

            override fun newArray(size: Int): Array<DashboardAssetElementMaximiser?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DashboardAssetElementMaximiser> = Creator()
        }
    }

    data class ElectoralRoll(
        val address: String = "",
        val currentStatus: String = "",
        val endDate: String = "",
        val electoralRollId: Int = 0,
        val name: String = "",
        val startDate: String = "",
        val notices: List<Notice> = emptyList()
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(address)
            dest.writeString(currentStatus)
            dest.writeString(endDate)
            dest.writeInt(electoralRollId)
            dest.writeString(name)
            dest.writeString(startDate)
            // The count goes first so the reader knows how many Notice records follow. An empty
            // list writes only 0.
            dest.writeInt(notices.size)
            notices.forEach { it.writeToParcel(dest, flags) }
        }

        class Creator : Parcelable.Creator<ElectoralRoll> {

            /**
             * Fields are read in the same order writeToParcel writes them. The !! holds because
             * every string written is non-null. The list is read as a count followed by that many
             * Notice records; a count of 0 gives an empty list.
             */
            override fun createFromParcel(parcel: Parcel) = ElectoralRoll(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size -> (0 until size).map { Notice.CREATOR.createFromParcel(parcel) } }
            )

            override fun newArray(size: Int): Array<ElectoralRoll?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ElectoralRoll> = Creator()
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Parts are written back to back with no length or marker, so Creator must read them in
     * exactly this order. Reordering one side alone shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dashboard.writeToParcel(dest, flags)
        report.writeToParcel(dest, flags)
        tooltips.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<CreditReport> {

        /**
         * Mirrors writeToParcel: dashboard, then report, then tooltips.
         */
        override fun createFromParcel(parcel: Parcel) = CreditReport(
            Dashboard.CREATOR.createFromParcel(parcel),
            Report.CREATOR.createFromParcel(parcel),
            Tooltips.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CreditReport?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditReport> = Creator()
    }
}
