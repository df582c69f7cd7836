/*
 * Survey notification settings; every field defaults to an empty string or a zero delay.
 */
package com.dalmefen.phoenix.domain.remoteconfig

data class CustomerSurvey(
        val notificationTitle: String = "",
        val notificationDesc: String = "",
        val url: String = "",
        val notificationDelayedInMinutes: Long = 0
)
