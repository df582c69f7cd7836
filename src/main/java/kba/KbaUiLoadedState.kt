/*
 * Holds the question list with continue and skip flags as a KbaUiState variant.
 */
package kba

import com.dalmefen.phoenix.domain.KbaQuestionItem

internal class KbaUiLoadedState(
    val questions: List<KbaQuestionItem>,
    val canContinue: Boolean,
    val canSkip: Boolean
) : KbaUiState()
