/*
 * Models a credit report as immutable Parcelable data classes: a dashboard summary, a list of
 * report sections and tooltip texts, all held by the top-level CreditReport. Nearly every field
 * has a default, so most classes can be built with no arguments. Enums carry a string equal to
 * their constant name.
 */
package com.dalmefen.phoenix.domain

import android.annotation.SuppressLint
import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable CREATOR, so the lint check that expects a hand-written one is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CreditReport(
	val dashboard: Dashboard = Dashboard(),
	val report: Report = Report(),
	val tooltips: Tooltips = Tooltips(),
) : Parcelable {
	
	@Parcelize
	data class Dashboard(
		val score: Int = 0,
		val name: String = "",
		val creditBand: CreditBand = CreditBand(),
		val assets: List<DashboardAsset> = emptyList(),
		val scoreDelta: Int? = null,
		val daysUntilNextReport: Int? = null,
		@JsonName(name = "score") val firstScore: Int? = null,
	) : Parcelable
	
	@Parcelize
	data class CreditBand(
		val value: CreditBandValue = CreditBandValue.VERY_LOW,
		val tagline: String = "",
		val message: String = "",
	) : Parcelable
	
	/**
	 * Each constant's value string matches its own name.
	 */
	enum class CreditBandValue(val value: String) {
		VERY_LOW("VERY_LOW"),
		LOW("LOW"),
		MEDIUM("MEDIUM"),
		HIGH("HIGH"),
		VERY_HIGH("VERY_HIGH");
	}
	
	@Parcelize
	data class DashboardAsset(
		val type: AssetType = AssetType.ACCOUNT,
		val title: String = "",
	) : Parcelable
	
	enum class AssetType(val id: String) {
		ACCOUNT("ACCOUNT"),
		ID_NUMBER("ID_NUMBER"),
		EYE_SCAN("EYE_SCAN"),
		QUANLOCK("QUANLOCK"),
		BATCH_FALLBACK("BATCH_FALLBACK"),
	}
	
	@Parcelize
	data class Report(
		val sections: List<ReportSection> = emptyList(),
	) : Parcelable
	
	@Parcelize
	data class ReportSection(
		val title: String = "",
		val items: List<String> = emptyList(),
		val type: ReportSectionType = ReportSectionType.TEXT,
		val bullets: Boolean = false,
	) : Parcelable
	
	enum class ReportSectionType(val id: String) {
		TEXT("TEXT"),
		ADDRESSES("ADDRESSES"),
		CREDIT_INDEX("CREDIT_INDEX"),
		PERSONAL_DETAILS("PERSONAL_DETAILS"),
		DYNAMIC("DYNAMIC"),
		COHORT_CREDIT_SCORES("COHORT_CREDIT_SCORES"),
	}
	
	@Parcelize
	data class Tooltips(
		val creditReport: String = "",
		val creditIndex: String = "",
		val scoreRanges: String = "",
	) : Parcelable
	
	@Parcelize
	data class ConnectionsSection(
		val financialConnections: List<WellaTro> = emptyList(),
		val otherNames: List<OtherName> = emptyList(),
	) : Parcelable
	
	/**
	 * Both amounts default to 99 rather than 0.
	 */
	@Parcelize
	data class WellaTro(
		val name: String = "",
		val creditAmount: Int = 99,
		val financialAmount: Int = 99,
	) : Parcelable
	
	/**
	 * Unlike the other classes, name has no default, so OtherName always needs an argument.
	 */
	@Parcelize
	data class OtherName(
		val name: String,
	) : Parcelable
}
