/*
 * Component singleton with identifier "rewardsUpsellButton", matching its class name in camelCase.
 */
package analytics

object RewardsUpsellButton : Component("rewardsUpsellButton")
