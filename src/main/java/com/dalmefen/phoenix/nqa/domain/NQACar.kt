package com.dalmefen.phoenix.nqa.domain

/**
 * A car offered as an answer; carContext carries caller-defined data of type T and defaults to null.
 */
data class NQACar<T>(
    val registration: String,
    val description: String,
    val carContext: T? = null
)
