/*
 * Holds one integer threshold; being var, it can change after construction.
 */
package com.dalmefen.phoenix.domain.energy

data class AlertThreshold (
        var threshold: Int)
