package analytics

// Identifier "refreshButton", like the other button components.
object RefreshButton : Component("refreshButton")
