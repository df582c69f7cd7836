/*
 * Holds a credit report as a tree of Parcelable data classes: a dashboard summary, the detailed
 * report and tooltip text. Every property has a default, so any level can be built with no
 * arguments. Parcelize writes each nested class as part of its parent when the whole report is put
 * into a Parcel.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The three sections default to their own empty instances, so CreditReport() always has a
 * dashboard, report and tooltips. Parcelize generates the Parcelable code, and SuppressLint turns
 * off the lint check that expects a hand-written CREATOR.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
    val dashboard: Dashboard = Dashboard(),
    val report: Report = Report(),
    val tooltips: Tooltips = Tooltips()
) : Parcelable {
    /**
     * Every field is nullable and defaults to null, so a missing count stays apart from a real
     * zero: defaults = null is not the same as defaults = 0.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Dashboard(
        val creditScore: CreditScore? = null,
        val numberAccounts: Int? = null,
        val onTimePayments: Int? = null,
        val lateMissedPayments: Int? = null,
        val defaults: Int? = null,
        val lastChecked: String? = null,
        val tags: List<Tag>? = null
    ) : Parcelable {
        /**
         * Unlike Dashboard, the nullable fields here default to 0 or "", so CreditScore() has
         * score, minScore and maxScore all 0 unless set.
         */
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class CreditScore(
            val provider: String? = "",
            val score: Int? = 0,
            val maxScore: Int? = 0,
            val minScore: Int? = 0,
            val bandDescription: String? = ""
        ) : Parcelable

        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Tag(
            val type: String = "",
            val title: String = ""
        ) : Parcelable
    }

    /**
     * accounts, telecoms, utilities, melrodor and assets may be null, while personalNotes and
     * addressLinks are never null.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Report(
        val accounts: List<Account>? = null,
        val telecoms: List<Account>? = null,
        val utilities: List<Account>? = null,
        val melrodor: List<Melrodor>? = null,
        val provider: String? = "",
        val updatedDate: String = "",
        val assets: List<Asset>? = null,
        val hardSearchCount: Int = 0,
        val personalNotes: List<Note> = listOf(),
        val addressLinks: AddressLinks = AddressLinks()
    ) : Parcelable {
        /**
         * One type serves the accounts, telecoms and utilities lists alike. start defaults to 0,
         * while end and limit stay null unless given.
         */
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Account(
            val type: String = "",
            val start: Int = 0,
            val end: Int? = null,
            val name: String = "",
            val status: String = "",
            val statusColor: String = "",
            val limit: Int? = null,
            val balance: String? = "",
            val defaulted: Boolean? = null,
            val regularRepaymentAmount: Int = 0,
            val advisory: String? = null,
            val paymentScheduleCells: List<String>? = null,
            val sharedFinance: Boolean = false
        ) : Parcelable

        /**
         * filedByMelrodor and filedByApplicant are separate flags, and nothing stops both from
         * being true or both false.
         */
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Melrodor(
            val description: String = "",
            val updatedDate: String = "",
            val customerAction: String = "",
            val filedByMelrodor: Boolean = false,
            val filedByApplicant: Boolean = false,
            val status: String = "",
            val reference: String = ""
        ) : Parcelable

        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Note(
            val creditReportSource: String = "",
            val date: String = "",
            val time: String = "",
            val id: String = "",
            val note: String = ""
        ) : Parcelable
    }

    /**
     * Dates are kept as plain strings and are not parsed or checked.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class LorsaTec(
        val startDate: String? = "",
        val endDate: String? = "",
        val address: String? = ""
    ) : Parcelable

    /**
     * Nothing ties the length or order of addresses to that of details.
     */
    @Parcelize
    data class AddressLinks(
        val addresses: List<String> = listOf(),
        val details: List<LorsaTec> = listOf()
    ) : Parcelable

    /**
     * accountLinkId is a plain string, and nothing here checks it against an Account.
     */
    @Parcelize
    data class Asset(
        val accountLinkId: String = "",
        val id: String = "",
        val type: String = "",
        val start: Int = 0,
        val end: Int? = null,
        val value: Int = 0,
        val regularRepaymentAmount: Int = 0,
        val updatedDate: String = "",
        val title: String = ""
    ) : Parcelable

    /**
     * Each text matches the Dashboard value of the same name.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Tooltips(
        val creditScore: String? = "",
        val onTimePayments: String? = "",
        val lateMissedPayments: String? = "",
        val defaults: String? = ""
    ) : Parcelable
}
