package onboarded

/** The rewards club section a deep link asked the club hub to open. */
typealias CollectedState = rewards.RewardsClubComponent
