package app.home.summary

/** Loads the rewards wallet content of the home screen. */
interface Querier {
    suspend fun query(): RewardsState
}
