package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Lint cannot see the creator here; the companion object named CREATOR is what supplies it to the
 * platform.
 */
@SuppressLint("ParcelCreator")
data class CreditReport(
    val dashboard: Dashboard,
    val report: Report,
    val tooltips: Tooltips
) : Parcelable {

    /**
     * Children are written back to back with no length or type marker, so createFromParcel must
     * read them in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dashboard.writeToParcel(parcel, flags)
        report.writeToParcel(parcel, flags)
        tooltips.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditReport> {
        /**
         * Argument order must mirror writeToParcel; a swap misreads every later field instead of
         * failing at this point.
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

    data class ElraNixSection(
        val insolvencies: List<Insolvency> = listOf(),
        val judgments: List<Judgment> = listOf(),
        val melrodorCases: List<MelrodorCase> = listOf()
    ) : Parcelable {
        /**
         * Each list is written as its size followed by its items, so an empty list is just a 0 and
         * reads back as an empty list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(insolvencies.size)
            insolvencies.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(judgments.size)
            judgments.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(melrodorCases.size)
            melrodorCases.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ElraNixSection> {
            override fun createFromParcel(parcel: Parcel): ElraNixSection {
                // Each readInt is evaluated just before its own map, so every count is read right
                // before the items it counts.
                return ElraNixSection(
                    (0 until parcel.readInt()).map { Insolvency.CREATOR.createFromParcel(parcel) },
                    (0 until parcel.readInt()).map { Judgment.CREATOR.createFromParcel(parcel) },
                    (0 until parcel.readInt()).map { MelrodorCase.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<ElraNixSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Report(
        val accounts: AccountsSection = AccountsSection(listOf()),
        val summary: SummarySection = SummarySection(),
        val personal: PersonalSection = PersonalSection(),
        val searchHistory: SearchHistorySection = SearchHistorySection(),
        val elraNix: ElraNixSection = ElraNixSection(),
        val connections: ConnectionsSection = ConnectionsSection(),
        val metadata: Metadata = Metadata()
    ) : Parcelable {
        /**
         * The seven sections go in constructor order; adding or moving one means changing both
         * methods together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            accounts.writeToParcel(parcel, flags)
            summary.writeToParcel(parcel, flags)
            personal.writeToParcel(parcel, flags)
            searchHistory.writeToParcel(parcel, flags)
            elraNix.writeToParcel(parcel, flags)
            connections.writeToParcel(parcel, flags)
            metadata.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Report> {
            override fun createFromParcel(parcel: Parcel): Report {
                return Report(
                    AccountsSection.CREATOR.createFromParcel(parcel),
                    SummarySection.CREATOR.createFromParcel(parcel),
                    PersonalSection.CREATOR.createFromParcel(parcel),
                    SearchHistorySection.CREATOR.createFromParcel(parcel),
                    ElraNixSection.CREATOR.createFromParcel(parcel),
                    ConnectionsSection.CREATOR.createFromParcel(parcel),
                    Metadata.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Report?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RootAsset(
        val emptyText: String = "",
        val id: String = "",
        val title: String = "",
        val type: String = "",
        val elements: List<Asset> = listOf()
    ) : Parcelable {
        /**
         * The strings are never null here, which is what lets the reader use !! on them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(emptyText)
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(type)
            parcel.writeInt(elements.size)
            elements.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RootAsset> {
            override fun createFromParcel(parcel: Parcel): RootAsset {
                // Reads follow the write order: four strings, then the element count and the
                // elements.
                return RootAsset(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (0 until parcel.readInt()).map { Asset.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<RootAsset?> {
                return arrayOfNulls(size)
            }
        }
    }
}
