package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CreditReport (
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips()
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CreditReport> = Creator()
    }

    class Creator : Parcelable.Creator<CreditReport> {
        override fun createFromParcel(parcel: Parcel) = CreditReport(
            dashboard = Dashboard.CREATOR.createFromParcel(parcel),
            report = Report.CREATOR.createFromParcel(parcel),
            tooltips = Tooltips.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<CreditReport?> = arrayOfNulls(size)
    }

    /**
     * Nested objects are written back to back with no length or type tag, so createFromParcel must
     * read dashboard, report and tooltips in exactly this order. Reordering either side misreads
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dashboard.writeToParcel(parcel, flags)
        report.writeToParcel(parcel, flags)
        tooltips.writeToParcel(parcel, flags)
    }

    /**
     * This is zero because no file descriptors are written.
     */
    override fun describeContents() = 0

    data class MelrodorCase(
        val caseId: String = "",
        val caseType: String = "",
        val owningMember: String = "",
        val productCode: String = "",
        val facility: String = "",
        val supplyDate: String = "",
        val applicationDate: String = "",
        val filingReasons: List<String> = listOf(),
        val managingMember: String = "",
        val expiryDate: String = "",
        val dataMatchingRules: List<String> = listOf(),
        val notices: List<Notice> = listOf(),
        val subjects: List<MelrodorSubject> = listOf()
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MelrodorCase> = Creator()
        }

        class Creator : Parcelable.Creator<MelrodorCase> {
            override fun createFromParcel(parcel: Parcel): MelrodorCase {
                // Every field is non-null and written with writeString, so a null here means the
                // read order has drifted from writeToParcel. The !! then fails fast with a
                // NullPointerException.
                val caseId = parcel.readString()!!
                val caseType = parcel.readString()!!
                val owningMember = parcel.readString()!!
                val productCode = parcel.readString()!!
                val facility = parcel.readString()!!
                val supplyDate = parcel.readString()!!
                val applicationDate = parcel.readString()!!
                // This pairs with writeStringList in writeToParcel, and an empty list comes back
                // as empty rather than null.
                val filingReasons = parcel.createStringArrayList()!!
                val managingMember = parcel.readString()!!
                val expiryDate = parcel.readString()!!
                val dataMatchingRules = parcel.createStringArrayList()!!
                val noticeCount = parcel.readInt()
                val notices = ArrayList<Notice>(noticeCount)
                repeat(noticeCount) { notices.add(Notice.CREATOR.createFromParcel(parcel)) }
                val subjectCount = parcel.readInt()
                val subjects = ArrayList<MelrodorSubject>(subjectCount)
                repeat(subjectCount) { subjects.add(MelrodorSubject.CREATOR.createFromParcel(parcel)) }
                return MelrodorCase(
                    caseId = caseId,
                    caseType = caseType,
                    owningMember = owningMember,
                    productCode = productCode,
                    facility = facility,
                    supplyDate = supplyDate,
                    applicationDate = applicationDate,
                    filingReasons = filingReasons,
                    managingMember = managingMember,
                    expiryDate = expiryDate,
                    dataMatchingRules = dataMatchingRules,
                    notices = notices,
                    subjects = subjects
                )
            }

            override fun newArray(size: Int): Array<MelrodorCase?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(caseId)
            dest.writeString(caseType)
            dest.writeString(owningMember)
            dest.writeString(productCode)
            dest.writeString(facility)
            dest.writeString(supplyDate)
            dest.writeString(applicationDate)
            dest.writeStringList(filingReasons)
            dest.writeString(managingMember)
            dest.writeString(expiryDate)
            dest.writeStringList(dataMatchingRules)
            // Each list is written as its size followed by its items. The reader takes the size
            // first to presize the list and drive the loop, so the count and its items must stay
            // adjacent and in step.
            dest.writeInt(notices.size)
            notices.forEach {
                it.writeToParcel(dest, flags)
            }

            dest.writeInt(subjects.size)
            subjects.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        override fun describeContents() = 0
    }

    data class MelrodorSubject(
        val name: String = "",
        val currentAddress: String = "",
        val dateOfBirth: String = "",
        val subjectRole: String = "",
        val subjectRoleQualifier: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MelrodorSubject> = Creator()
        }

        class Creator : Parcelable.Creator<MelrodorSubject> {
            /**
             * Named arguments are evaluated in the order written, so these reads follow the
             * writeString order in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): MelrodorSubject = MelrodorSubject(
                name = parcel.readString()!!,
                currentAddress = parcel.readString()!!,
                dateOfBirth = parcel.readString()!!,
                subjectRole = parcel.readString()!!,
                subjectRoleQualifier = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MelrodorSubject?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(currentAddress)
            dest.writeString(dateOfBirth)
            dest.writeString(subjectRole)
            dest.writeString(subjectRoleQualifier)
        }

        override fun describeContents() = 0
    }
}
