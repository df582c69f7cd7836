/*
 * Pairs a required default action item with an optional fallback, null when omitted.
 */
package com.dalmefen.phoenix.dashboard

import com.dalmefen.phoenix.domain.dashboard.ActionItem

data class DashboardCardAction(
    val default: ActionItem,
    val fallback: ActionItem? = null
)
