package com.dalmefen.phoenix.domain

/**
 * Class to represent a recent change to a dashboard asset of the report.
 */
data class RecentChange(
  val dashboardAsset: CreditReport.DashboardAssetElement,
  val recentChangeType: RecentChangeType
)
