package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CreditReport(
    val dashboard: Dashboard,
    val report: Report,
    val tooltips: Tooltips
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditReport> {
        /**
         * Reads the three parts back to back from one parcel, so the parcel must hold them in this
         * order: dashboard, then report, then tooltips.
         */
        override fun createFromParcel(parcel: Parcel): CreditReport {
            return CreditReport(
                Dashboard.CREATOR.createFromParcel(parcel),
                Report.CREATOR.createFromParcel(parcel),
                Tooltips.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreditReport?> {
            return arrayOfNulls(size)
        }
    }

    data class Insolvency(
        val address: String = "",
        val arrangementDate: String = "",
        val caseReference: String = "",
        val caseYear: Int = 0,
        val completionDate: String = "",
        val courtName: String = "",
        val dischargeDate: String = "",
        val insolvencyOrderId: Int = 0,
        val name: String = "",
        val notices: List<Notice> = emptyList(),
        val orderDate: String = "",
        val orderTypeCode: String = "",
        val orderTypeName: String = "",
        val restriction: InsolvencyRestriction = InsolvencyRestriction(),
        val revokedDate: String = "",
        val status: String = ""
    ) : Parcelable {
        /**
         * Fields are read in exactly the order writeToParcel writes them, so any reordering or new
         * field must change both. The !! fails if a null string was written, but the non-null
         * properties never write one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            // Notices are stored as a count followed by each notice's own parcel data
            List(parcel.readInt()) { Notice.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            InsolvencyRestriction.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(arrangementDate)
            parcel.writeString(caseReference)
            parcel.writeInt(caseYear)
            parcel.writeString(completionDate)
            parcel.writeString(courtName)
            parcel.writeString(dischargeDate)
            parcel.writeInt(insolvencyOrderId)
            parcel.writeString(name)
            // The count goes first so the reader knows how many notices follow. An empty list
            // writes just 0.
            parcel.writeInt(notices.size)
            for (notice in notices) {
                notice.writeToParcel(parcel, flags)
            }
            parcel.writeString(orderDate)
            parcel.writeString(orderTypeCode)
            parcel.writeString(orderTypeName)
            // Written inline with no null marker. This works because restriction is non-null and
            // defaults to an empty InsolvencyRestriction.
            restriction.writeToParcel(parcel, flags)
            parcel.writeString(revokedDate)
            parcel.writeString(status)
        }

        /**
         * 0 means no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Insolvency> {
            override fun createFromParcel(parcel: Parcel): Insolvency {
                return Insolvency(parcel)
            }

            override fun newArray(size: Int): Array<Insolvency?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InsolvencyRestriction(
        val endDate: String = "",
        val startDate: String = "",
        val type: String = ""
    ) : Parcelable {
        /**
         * True for the default InsolvencyRestriction(), where all three strings are empty.
         */
        fun isEmpty(): Boolean = endDate.isEmpty() && startDate.isEmpty() && type.isEmpty()

        /**
         * Reads in the order endDate, startDate, type, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(endDate)
            parcel.writeString(startDate)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InsolvencyRestriction> {
            override fun createFromParcel(parcel: Parcel): InsolvencyRestriction {
                return InsolvencyRestriction(parcel)
            }

            override fun newArray(size: Int): Array<InsolvencyRestriction?> {
                return arrayOfNulls(size)
            }
        }
    }

}
