/*
 * Single MilestoneEvent named "createdAccount", shared through INSTANCE because the constructor is
 * private.
 */
package analytics;

public final class CreatedAccountEvent extends MilestoneEvent {
    public static final CreatedAccountEvent INSTANCE = new CreatedAccountEvent();

    private CreatedAccountEvent() {
        super("createdAccount");
    }
}
