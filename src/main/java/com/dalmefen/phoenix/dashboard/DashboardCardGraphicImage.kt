package com.dalmefen.phoenix.dashboard

/**
 * Holds the URL of the image to show for a card.
 */
data class DashboardCardGraphicImage(val imageUrl: String)
