/*
 * Pairs a minimum and a maximum NQADate that bound an accepted date.
 */
package com.dalmefen.phoenix.nqa.domain

/**
 * Both bounds are required; nothing here checks that min precedes max.
 */
data class NQADateValidation(
        val min: NQADate,
        val max: NQADate
)
