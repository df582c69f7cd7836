package app.home.summary

/** Gives the promotions of one rewards category. */
interface Resolver {
    fun resolve(category: RewardsCategory): Result<PromotionsResult>
}
