/*
 * Sealed result type that ScoreHistorySourceImpl matches exhaustively against its three shown
 * cases.
 */
package app.flow

sealed class ScoreHistoryResponse {

}
