package app.analytics3

import com.dalmefen.phoenix.domain.prompts.Prompt

/**
 * The prompts a successful prompts request returned, in the order the server sent them.
 */
data class PromptsLoaded(val prompts: List<Prompt>) : PromptsOutcome()
