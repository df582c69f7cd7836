/*
 * Splits dashboard cards into high- and low-priority lists, both of which are required.
 */
package com.dalmefen.phoenix.dashboard

data class DashboardCardCollection(
    val highPriority: List<DashboardCard>,
    val lowPriority: List<DashboardCard>
)
