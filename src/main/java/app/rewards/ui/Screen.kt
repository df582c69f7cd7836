package app.rewards.ui

/**
 * The analytics name of the club hub section that shows (e.g. `RewardsStrings.discount`), as
 * [ClubHubState.screen] holds it.
 */
typealias Screen = String
