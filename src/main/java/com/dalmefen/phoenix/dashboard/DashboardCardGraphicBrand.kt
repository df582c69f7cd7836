package com.dalmefen.phoenix.dashboard

/**
 * Brand graphic: a logo URL with an optional progress value.
 */
data class DashboardCardGraphicBrand(
    val logoUrl: String,
    val progress: DashboardCardGraphicBrandProgress? = null
)
