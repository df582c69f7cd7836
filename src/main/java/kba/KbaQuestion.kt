package kba

import com.dalmefen.phoenix.domain.KbaQuestionItem

/**
 * A KBA question as the KBA screens pass them on.
 */
typealias KbaQuestion = KbaQuestionItem
