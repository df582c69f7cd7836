/*
 * Singleton analytics MilestoneEvent named rewardRedeemed; the private constructor leaves INSTANCE
 * as the only instance.
 */
package app.share;

import analytics.MilestoneEvent;
import org.jetbrains.annotations.NotNull;

public final class RewardRedeemed extends MilestoneEvent {
    public static final int SIZE = 8;
    @NotNull
    public static final RewardRedeemed INSTANCE = new RewardRedeemed();

    private RewardRedeemed() {
        super("rewardRedeemed");
    }
}
