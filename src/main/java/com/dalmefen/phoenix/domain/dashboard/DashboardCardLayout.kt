/*
 * Holds the three layout values as compile-time string constants.
 */
package com.dalmefen.phoenix.domain.dashboard

object DashboardCardLayout {
    const val SCORE = "score"
    const val STANDARD = "standard"
    const val BRAND = "brand"
}
