/*
 * Immutable dashboard card model: title, actions and feedItemId must be given, while status,
 * header, graphic and content default to null.
 */
package com.dalmefen.phoenix.dashboard

data class DashboardCard(
    val name: String,
    val feature: String,
    val layout: String,
    val status: String? = null,
    val header: DashboardCardHeader? = null,
    val graphic: DashboardCardGraphic? = null,
    val title: DashboardCardTitle,
    val content: DashboardCardContent? = null,
    val actions: List<DashboardCardAction>,
    val feedItemId: String
)
