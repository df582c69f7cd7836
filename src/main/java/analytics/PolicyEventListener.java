package analytics;

public interface PolicyEventListener extends ToggleListener {
    /**
     * Receives MilestoneEvent singletons such as CreatedAccountEvent or
     * PelbeVexRegisteredEvent.
     */
    void onPolicy(MilestoneEvent milestoneEvent);
}
