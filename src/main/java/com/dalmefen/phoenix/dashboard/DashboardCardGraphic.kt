package com.dalmefen.phoenix.dashboard

/**
 * Graphic models the graphical asset for the dashboard card. This will be an Image, Score, or Brand.
 */
data class DashboardCardGraphic(
    val image: DashboardCardGraphicImage? = null,
    val score: DashboardCardGraphicScore? = null,
    val brand: DashboardCardGraphicBrand? = null
)
