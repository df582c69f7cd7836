/*
 * Wraps a single screen name for analytics.
 */
package com.dalmefen.phoenix.nqa.domain

/**
 * Two instances with the same screenName compare equal.
 */
data class NQAAnalytics(
        val screenName: String
)
