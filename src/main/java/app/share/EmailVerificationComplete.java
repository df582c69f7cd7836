/*
 * Singleton analytics MilestoneEvent named emailVerificationComplete; the private constructor
 * leaves INSTANCE as the only instance of it.
 */
package app.share;

import analytics.MilestoneEvent;
import org.jetbrains.annotations.NotNull;

public final class EmailVerificationComplete extends MilestoneEvent {
    public static final int SIZE = 8;
    @NotNull
    public static final EmailVerificationComplete INSTANCE = new EmailVerificationComplete();

    private EmailVerificationComplete() {
        super("emailVerificationComplete");
    }
}
