/*
 * Source-retained annotation whose companion holds the expiry status strings GREEN, AMBER and RED.
 */
package com.dalmefen.phoenix.domain.home

@Retention(AnnotationRetention.SOURCE)
annotation class PolicyExpiryStatus {
    companion object {
        const val Green = "GREEN"
        const val Amber = "AMBER"
        const val Red = "RED"
    }
}
