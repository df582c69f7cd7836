/*
 * A score value with an optional change, absent by default.
 */
package com.dalmefen.phoenix.dashboard

data class DashboardCardGraphicScore(
    val value: Int,
    val delta: Int? = null
)
