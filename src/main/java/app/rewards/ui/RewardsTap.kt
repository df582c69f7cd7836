package app.rewards.ui

/**
 * A tap on a rewards section that leads to a full list.
 */
enum class RewardsTap {
    ViewAllRetailers
}
