/*
 * Wraps a list of Result values, and data class equality compares the whole list.
 */
package com.dalmefen.phoenix.domain.energy

data class Results(val results: List<Result>)
