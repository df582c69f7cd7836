package com.dalmefen.phoenix.dashboard

/**
 * Holds the body content of a card as HTML.
 */
data class DashboardCardContent(val html: String)
