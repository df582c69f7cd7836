/*
 * Component singleton whose identifier "rewardsCarouselError" drops the class name's Item suffix.
 */
package analytics

object RewardsCarouselErrorItem : Component("rewardsCarouselError")
