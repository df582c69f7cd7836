/*
 * Request body for sending an OTP, with one nullable phoneNumber field.
 */
package com.dalmefen.phoenix.elleza

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOtpNetworkRequest(@Json(name = "phoneNumber") val phoneNumber: String?)
