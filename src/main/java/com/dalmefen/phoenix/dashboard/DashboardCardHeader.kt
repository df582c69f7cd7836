/*
 * Wraps the text shown as a dashboard card's header.
 */
package com.dalmefen.phoenix.dashboard

data class DashboardCardHeader(val text: String)
