package analytics

// Passes "savings", the same literal SavingsRoutes normalizes.
object SavingsScreen : ElementTextAlias("savings")
