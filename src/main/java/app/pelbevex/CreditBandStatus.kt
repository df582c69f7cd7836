/*
 * Data class wrapping one CreditBand; equality and copies follow that value.
 */
package app.pelbevex

data class CreditBandStatus(val value: CreditBand)
