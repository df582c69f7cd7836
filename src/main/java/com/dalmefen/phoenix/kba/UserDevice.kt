/*
 * Holds one device string, blackBox, which takes its default when absent from JSON.
 */
package com.dalmefen.phoenix.kba

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDevice(val blackBox: String = "")
