/*
 * Singleton analytics MilestoneEvent named cashbackRedeemed; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.share;

import analytics.MilestoneEvent;
import org.jetbrains.annotations.NotNull;

public final class CashbackRedeemed extends MilestoneEvent {
    public static final int SIZE = 8;
    @NotNull
    public static final CashbackRedeemed INSTANCE = new CashbackRedeemed();

    private CashbackRedeemed() {
        super("cashbackRedeemed");
    }
}
