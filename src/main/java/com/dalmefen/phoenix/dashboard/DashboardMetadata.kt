/*
 * Carries the impression identifier that comes with a dashboard response.
 */
package com.dalmefen.phoenix.dashboard

data class DashboardMetadata(val impressionId: String)
