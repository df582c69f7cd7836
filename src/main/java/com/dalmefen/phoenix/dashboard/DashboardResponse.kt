/*
 * Pairs a dashboard response's metadata with its collection of cards.
 */
package com.dalmefen.phoenix.dashboard

data class DashboardResponse(val metadata: DashboardMetadata, val cards: DashboardCardCollection)
