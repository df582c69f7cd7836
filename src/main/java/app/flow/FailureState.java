/*
 * Single shared ScoreHistoryHelpers state; the private constructor makes INSTANCE the only
 * instance, so identity comparison works.
 */
package app.flow;

public final class FailureState extends ScoreHistoryHelpers {

    public static final FailureState INSTANCE = new FailureState();

    private FailureState() {
        super(null);
    }
}
