/*
 * Three outcomes of a participation fetch, where only Success carries data and its rewards list
 * may be null.
 */
package programs

sealed class ParticipationResult {
    object NetworkError : ParticipationResult()
    object Unavailable : ParticipationResult()
    data class Success(
        val sscStatus: String,
        val nonPurchaseRewards: List<NonPurchaseReward>?
    ) : ParticipationResult()
}
