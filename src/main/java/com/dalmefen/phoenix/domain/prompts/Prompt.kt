/*
 * Models a prompt with a type, headline, body strings, user actions and an optional analytics
 * name.
 */
package com.dalmefen.phoenix.domain.prompts

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class Prompt(
        val type: String,
        val headlineText: String,
        val bodyText: List<String>,
        val userActions: List<PromptUserAction>,
        val analyticsName: String? = null
)
