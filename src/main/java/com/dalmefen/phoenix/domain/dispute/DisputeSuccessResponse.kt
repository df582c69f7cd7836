/*
 * Plain holder for a body string and a url string read from JSON.
 */
package com.dalmefen.phoenix.domain.dispute

data class DisputeSuccessResponse(
    val body: String,
    val url: String
)
