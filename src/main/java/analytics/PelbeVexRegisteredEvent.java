package analytics;

public final class PelbeVexRegisteredEvent extends MilestoneEvent {
    public static final PelbeVexRegisteredEvent INSTANCE = new PelbeVexRegisteredEvent();

    private PelbeVexRegisteredEvent() {
        // Milestone singleton named "pelbeVexRegistered", passed to MilestoneEvent.
        super("pelbeVexRegistered");
    }
}
