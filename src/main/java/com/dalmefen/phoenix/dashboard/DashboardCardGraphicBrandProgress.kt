/*
 * Holds a brand graphic's progress as an integer percent value.
 */
package com.dalmefen.phoenix.dashboard

data class DashboardCardGraphicBrandProgress(val percent: Int)
