package app.home.summary

/** Loads the name the home screen greets the user with. */
interface Fetcher {
    suspend fun fetch(): PersonalNameResult
}
