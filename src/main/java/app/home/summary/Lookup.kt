package app.home.summary

/** Loads the user's policies for the home screen. */
interface Lookup {
    suspend fun lookup(): Result<PoliciesResult>
}
