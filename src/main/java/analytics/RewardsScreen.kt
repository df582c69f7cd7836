package analytics

// Only the "rewards" name is supplied.
object RewardsScreen : ElementTextAlias("rewards")
