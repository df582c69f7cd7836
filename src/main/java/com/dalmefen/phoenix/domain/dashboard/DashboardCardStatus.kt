/*
 * Holds the four status values as compile-time string constants, which can be compared against
 * incoming strings.
 */
package com.dalmefen.phoenix.domain.dashboard

object DashboardCardStatus {
    const val ACTION_REQUIRED = "actionRequired"
    const val ACTION_RECOMMENDED = "actionRecommended"
    const val INFORMATION = "information"
    const val NO_ACTION = "noAction"
}
