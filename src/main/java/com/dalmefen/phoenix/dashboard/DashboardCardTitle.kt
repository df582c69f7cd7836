/*
 * Wraps the text shown as a dashboard card's title.
 */
package com.dalmefen.phoenix.dashboard

data class DashboardCardTitle(val text: String)
