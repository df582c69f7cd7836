package analytics

// Milestone singleton named "pelbeVexRegistered", passed to MilestoneEvent.
object PelbeVexRegisteredEvent : MilestoneEvent("pelbeVexRegistered")
