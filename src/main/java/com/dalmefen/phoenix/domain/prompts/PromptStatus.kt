/*
 * Holds a prompt's status string, which has no default value.
 */
package com.dalmefen.phoenix.domain.prompts

data class PromptStatus(val status: String)
