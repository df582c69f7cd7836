package userid

/**
 * The visitor id sent with every request while no account id is known: one random id per
 * installation, kept until it is cleared.
 */
interface UserIdRepository {
    /** The stored visitor id, created and stored on first use. */
    fun getUserId(): String

    /** Forgets the stored visitor id when [removeUserUuid] is true, so the next use creates a new one. */
    fun clearUserId(removeUserUuid: Boolean)
}
