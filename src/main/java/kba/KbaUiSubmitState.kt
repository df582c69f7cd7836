/*
 * Holds the same question list and flags as the loaded state, but as a KbaUiStateBase.
 */
package kba

import com.dalmefen.phoenix.domain.KbaQuestionItem

internal class KbaUiSubmitState(
    val questions: List<KbaQuestionItem>,
    val canContinue: Boolean,
    val canSkip: Boolean
) : KbaUiStateBase()
