package app.quiz

import com.dalmefen.phoenix.domain.KbaQuestionItem

/**
 * A KBA question, as the loaded states carry them.
 */
typealias Q = KbaQuestionItem
