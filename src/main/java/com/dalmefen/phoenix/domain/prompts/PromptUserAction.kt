/*
 * Moshi-mapped prompt action with three required strings and an optional acknowledge.
 */
package com.dalmefen.phoenix.domain.prompts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromptUserAction(
    val action: String,
    val text: String,
    val actionData: String,
    val acknowledge: String? = null
)
