package rewards

/**
 * A section of the rewards club that a deep link can open, by the `component` value the link
 * carries.
 */
enum class RewardsClubComponent(val component: String) {
    RewardsPerks("perks"),
    CashbackOffers("cashbackoffers")
}
