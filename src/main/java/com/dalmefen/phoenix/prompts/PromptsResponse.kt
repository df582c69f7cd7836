/*
 * Wraps the list of prompts in a JSON response body.
 */
package com.dalmefen.phoenix.prompts

import com.dalmefen.phoenix.domain.prompts.Prompt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromptsResponse(
    val prompts: List<Prompt>,
)
