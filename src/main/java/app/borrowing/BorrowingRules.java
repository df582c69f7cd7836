/*
 * Singleton with eligibility checks: isEligible needs a strictly positive value and a true flag,
 * so isEligible(0, true) is false.
 */
package app.borrowing;

public final class BorrowingRules {
    public static final BorrowingRules INSTANCE = new BorrowingRules();

    public final boolean isPositive(int $this$isPositive) {
        return $this$isPositive > 0;
    }

    public final boolean isEligible(int value, boolean canBeEligible) {
        return isPositive(value) && canBeEligible;
    }

    private BorrowingRules() {

    }
}
