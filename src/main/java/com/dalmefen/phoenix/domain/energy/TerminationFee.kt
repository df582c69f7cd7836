/*
 * Pairs a tariff variant type id with a fee amount stored as a Float.
 */
package com.dalmefen.phoenix.domain.energy

data class TerminationFee(val tariffVariantTypeId: Int, val amount: Float)
