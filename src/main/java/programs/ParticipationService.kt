package programs

/**
 * Fetches the user's programme participation (ParticipationDataSource); the callback runs once
 * with the result.
 */
interface ParticipationService {
    fun fetchParticipation(callback: (ParticipationResult) -> Unit)
}
