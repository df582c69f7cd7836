package session

/** Clears what the app holds for the signed-in user. */
interface SessionCleanup {

    fun clearSession()
}
