/*
 * One shared ElementTextAlias built from "rewards" with null as its second argument.
 */
package analytics;

public final class RewardsScreen extends ElementTextAlias {
    public static final RewardsScreen INSTANCE = new RewardsScreen();

    private RewardsScreen() {
        super("rewards",null);
    }
}
